/*
 * Connects a FreeCarFragment to the views inside source when constructed and releases them in
 * unbind. The constructor looks up each id once and casts it into the named fragment field. For
 * clickable ids it also keeps the view in one of the view7f… fields and installs a listener that
 * passes the clicked view to onViewClicked. Ten clickable views also fill fragment fields, and
 * four exist only as click sources. unbind nulls the fragment fields first and then removes the
 * listeners through the binding's own stored views, so it depends on a finished constructor.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;
import com.pritania.widget.MyMarqueeView;

/**
 * Binds FreeCarFragment's car-board views and routes its fourteen clickable views to onViewClicked.
 * The fragment's @OnClick lists them as numeric literals; res/values/public.xml pins each literal
 * to the id name used here (0x7f080b41 tv_get_strategy ... 0x7f08023d cl_free_money), so
 * view.getId() in the handler sees the same values. unbind may run only once.
 */
public class FreeCarFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is set in the constructor and becomes null as the first step of unbind,
   * which marks this binding as released.
   */
  private FreeCarFragment target;

  /**
   * Holds tv_get_strategy, which has no fragment field; this is the only reference unbind has for
   * removing its listener.
   */
  private View view7f080b41;

  /**
   * Holds iv_free_go_choujiang, which likewise has no fragment field.
   */
  private View view7f080428;

  /**
   * Holds ll_refresh_ball, the same object as the fragment's mIvRefreshBall. A separate copy is
   * needed because unbind clears mIvRefreshBall before it reaches the listener removal.
   */
  private View view7f0807bd;

  /**
   * Holds tv_score_exchange_active, which has no fragment field.
   */
  private View view7f080c0e;

  /**
   * Holds tv_active_exchange_score, which has no fragment field.
   */
  private View view7f080a68;

  /**
   * This field and those down to view7f08023d each duplicate a fragment field (ivGo, ivCarTo,
   * ivCarRight, ivCarLeft, ivCarDown, ivDoubleActive1 to 3, clMoney), for the same reason as
   * view7f0807bd.
   */
  private View view7f080427;

  private View view7f080418;

  private View view7f080417;

  private View view7f080415;

  private View view7f080414;

  private View view7f080419;

  private View view7f08041a;

  private View view7f08041b;

  private View view7f08023d;

  /**
   * source must be the fragment's inflated layout and hold every id below. Utils.findRequiredView
   * throws IllegalStateException quoting the description string when an id is missing, and the
   * cast helpers throw when a view's class differs from the one given. Lookups run in order, so a
   * failure leaves the earlier fields and listeners already set on target.
   */
  public FreeCarFragment_ViewBinding(final FreeCarFragment target, View source) {
    this.target = target;

    View view;
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MyMarqueeView.class);
    // The description names both the field and onViewClicked, so an error for a missing id points
    // at both uses of ll_refresh_ball.
    view = Utils.findRequiredView(source, R.id.ll_refresh_ball, "field 'mIvRefreshBall' and method 'onViewClicked'");
    // ll_refresh_ball has to be a LinearLayout in the layout; any other class makes this cast
    // throw.
    target.mIvRefreshBall = Utils.castView(view, R.id.ll_refresh_ball, "field 'mIvRefreshBall'", LinearLayout.class);
    view7f0807bd = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances and turns it
    // back on with a post to the main thread. Two taps on any of these views before that post runs
    // therefore deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final parameter target, not this.target. It keeps calling the
        // fragment after unbind clears this.target, until unbind also removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mTvActiveCat = Utils.findRequiredViewAsType(source, R.id.tv_active_cat, "field 'mTvActiveCat'", TextView.class);
    // ivRunway1 to ivRunway29 go through rows one to five in order, six cells per row except the
    // last. For example, ivRunway13 is iv_free_three_1 and ivRunway25 is iv_free_five_1.
    target.ivRunway1 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_1, "field 'ivRunway1'", ImageView.class);
    target.ivRunway2 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_2, "field 'ivRunway2'", ImageView.class);
    target.ivRunway3 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_3, "field 'ivRunway3'", ImageView.class);
    target.ivRunway4 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_4, "field 'ivRunway4'", ImageView.class);
    target.ivRunway5 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_5, "field 'ivRunway5'", ImageView.class);
    target.ivRunway6 = Utils.findRequiredViewAsType(source, R.id.iv_free_one_6, "field 'ivRunway6'", ImageView.class);
    // Row two begins at ivRunway7 because row one used indices 1 to 6.
    target.ivRunway7 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_1, "field 'ivRunway7'", ImageView.class);
    target.ivRunway8 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_2, "field 'ivRunway8'", ImageView.class);
    target.ivRunway9 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_3, "field 'ivRunway9'", ImageView.class);
    target.ivRunway10 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_4, "field 'ivRunway10'", ImageView.class);
    target.ivRunway11 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_5, "field 'ivRunway11'", ImageView.class);
    target.ivRunway12 = Utils.findRequiredViewAsType(source, R.id.iv_free_two_6, "field 'ivRunway12'", ImageView.class);
    target.ivRunway13 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_1, "field 'ivRunway13'", ImageView.class);
    target.ivRunway14 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_2, "field 'ivRunway14'", ImageView.class);
    target.ivRunway15 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_3, "field 'ivRunway15'", ImageView.class);
    target.ivRunway16 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_4, "field 'ivRunway16'", ImageView.class);
    target.ivRunway17 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_5, "field 'ivRunway17'", ImageView.class);
    target.ivRunway18 = Utils.findRequiredViewAsType(source, R.id.iv_free_three_6, "field 'ivRunway18'", ImageView.class);
    target.ivRunway19 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_1, "field 'ivRunway19'", ImageView.class);
    target.ivRunway20 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_2, "field 'ivRunway20'", ImageView.class);
    target.ivRunway21 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_3, "field 'ivRunway21'", ImageView.class);
    target.ivRunway22 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_4, "field 'ivRunway22'", ImageView.class);
    target.ivRunway23 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_5, "field 'ivRunway23'", ImageView.class);
    target.ivRunway24 = Utils.findRequiredViewAsType(source, R.id.iv_free_four_6, "field 'ivRunway24'", ImageView.class);
    // Row five has five cells, so the numbering ends at 24 + 5 = 29.
    target.ivRunway25 = Utils.findRequiredViewAsType(source, R.id.iv_free_five_1, "field 'ivRunway25'", ImageView.class);
    target.ivRunway26 = Utils.findRequiredViewAsType(source, R.id.iv_free_five_2, "field 'ivRunway26'", ImageView.class);
    target.ivRunway27 = Utils.findRequiredViewAsType(source, R.id.iv_free_five_3, "field 'ivRunway27'", ImageView.class);
    target.ivRunway28 = Utils.findRequiredViewAsType(source, R.id.iv_free_five_4, "field 'ivRunway28'", ImageView.class);
    target.ivRunway29 = Utils.findRequiredViewAsType(source, R.id.iv_free_five_5, "field 'ivRunway29'", ImageView.class);
    // Both SVGA views here are for display only; no listener is attached to them.
    target.svgaFreeActive = Utils.findRequiredViewAsType(source, R.id.svga_free_active, "field 'svgaFreeActive'", SVGAImageView.class);
    target.ivCarActive = Utils.findRequiredViewAsType(source, R.id.iv_free_car_active, "field 'ivCarActive'", SVGAImageView.class);
    // Unlike the two SVGA views above, iv_free_car_to is clickable. It gets a stored reference and
    // a listener as well as the fragment field.
    view = Utils.findRequiredView(source, R.id.iv_free_car_to, "field 'ivCarTo' and method 'onViewClicked'");
    target.ivCarTo = Utils.castView(view, R.id.iv_free_car_to, "field 'ivCarTo'", SVGAImageView.class);
    view7f080418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivCar is a plain ImageView with no listener.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_free_car, "field 'ivCar'", ImageView.class);
    // The three double-active images get separate listeners and separate stored fields:
    // view7f080419, view7f08041a and view7f08041b, in that order.
    view = Utils.findRequiredView(source, R.id.iv_free_double_active1, "field 'ivDoubleActive1' and method 'onViewClicked'");
    target.ivDoubleActive1 = Utils.castView(view, R.id.iv_free_double_active1, "field 'ivDoubleActive1'", ImageView.class);
    view7f080419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_double_active2, "field 'ivDoubleActive2' and method 'onViewClicked'");
    target.ivDoubleActive2 = Utils.castView(view, R.id.iv_free_double_active2, "field 'ivDoubleActive2'", ImageView.class);
    view7f08041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_double_active3, "field 'ivDoubleActive3' and method 'onViewClicked'");
    target.ivDoubleActive3 = Utils.castView(view, R.id.iv_free_double_active3, "field 'ivDoubleActive3'", ImageView.class);
    view7f08041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowActiveTip1 = Utils.findRequiredViewAsType(source, R.id.tv_show_active_tip1, "field 'tvShowActiveTip1'", TextView.class);
    target.tvShowActiveTip2 = Utils.findRequiredViewAsType(source, R.id.tv_show_active_tip2, "field 'tvShowActiveTip2'", TextView.class);
    target.tvShowActiveTip3 = Utils.findRequiredViewAsType(source, R.id.tv_show_active_tip3, "field 'tvShowActiveTip3'", TextView.class);
    target.tvShowActiveTip4 = Utils.findRequiredViewAsType(source, R.id.tv_show_active_tip4, "field 'tvShowActiveTip4'", TextView.class);
    // Typed as plain View, so this lookup accepts any view class found under v_free_bg.
    target.vFreeBg = Utils.findRequiredViewAsType(source, R.id.v_free_bg, "field 'vFreeBg'", View.class);
    // cl_free_money must be a ConstraintLayout, and the whole container is the click target.
    view = Utils.findRequiredView(source, R.id.cl_free_money, "field 'clMoney' and method 'onViewClicked'");
    target.clMoney = Utils.castView(view, R.id.cl_free_money, "field 'clMoney'", ConstraintLayout.class);
    view7f08023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clActiveInfo is also a ConstraintLayout, but it is bound without a listener.
    target.clActiveInfo = Utils.findRequiredViewAsType(source, R.id.cl_active_info, "field 'clActiveInfo'", ConstraintLayout.class);
    // Down, left and right each need their own listener because each is a separate view. All three
    // must be SVGAImageView.
    view = Utils.findRequiredView(source, R.id.iv_free_car_down, "field 'ivCarDown' and method 'onViewClicked'");
    target.ivCarDown = Utils.castView(view, R.id.iv_free_car_down, "field 'ivCarDown'", SVGAImageView.class);
    view7f080414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_car_left, "field 'ivCarLeft' and method 'onViewClicked'");
    target.ivCarLeft = Utils.castView(view, R.id.iv_free_car_left, "field 'ivCarLeft'", SVGAImageView.class);
    view7f080415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_car_right, "field 'ivCarRight' and method 'onViewClicked'");
    target.ivCarRight = Utils.castView(view, R.id.iv_free_car_right, "field 'ivCarRight'", SVGAImageView.class);
    view7f080417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.iv_free_go, "field 'ivGo'", ImageView.class);
    view7f080427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no fragment field. Only findRequiredView runs, with no cast, so
    // any view class passes; the binding keeps the reference solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_strategy, "method 'onViewClicked'");
    view7f080b41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_go_choujiang, "method 'onViewClicked'");
    view7f080428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_exchange_active, "method 'onViewClicked'");
    view7f080c0e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click-only view; after it, every clickable id in the class has both a
    // stored reference and a listener.
    view = Utils.findRequiredView(source, R.id.tv_active_exchange_score, "method 'onViewClicked'");
    view7f080a68 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the clears below still reach the fragment after this.target is set to
    // null.
    FreeCarFragment target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so a repeat call still hits the guard even if a later step
    // throws.
    this.target = null;

    // Drops the fragment's references to views of the released layout; fragment code that reads
    // these fields after unbind gets null.
    target.mMarqueeView = null;
    target.mIvRefreshBall = null;
    target.mFlAd = null;
    target.mTvScore = null;
    target.mTvActive = null;
    target.mTvActiveCat = null;
    target.ivRunway1 = null;
    target.ivRunway2 = null;
    target.ivRunway3 = null;
    target.ivRunway4 = null;
    target.ivRunway5 = null;
    target.ivRunway6 = null;
    target.ivRunway7 = null;
    target.ivRunway8 = null;
    target.ivRunway9 = null;
    target.ivRunway10 = null;
    target.ivRunway11 = null;
    target.ivRunway12 = null;
    target.ivRunway13 = null;
    target.ivRunway14 = null;
    target.ivRunway15 = null;
    target.ivRunway16 = null;
    target.ivRunway17 = null;
    target.ivRunway18 = null;
    target.ivRunway19 = null;
    target.ivRunway20 = null;
    target.ivRunway21 = null;
    target.ivRunway22 = null;
    target.ivRunway23 = null;
    target.ivRunway24 = null;
    target.ivRunway25 = null;
    target.ivRunway26 = null;
    target.ivRunway27 = null;
    target.ivRunway28 = null;
    target.ivRunway29 = null;
    target.svgaFreeActive = null;
    target.ivCarActive = null;
    // Clearing ivCarTo and the other clickable fields does not detach them. Their listeners still
    // hold target until the removal block below runs.
    target.ivCarTo = null;
    target.ivCar = null;
    target.ivDoubleActive1 = null;
    target.ivDoubleActive2 = null;
    target.ivDoubleActive3 = null;
    target.tvShowActiveTip1 = null;
    target.tvShowActiveTip2 = null;
    target.tvShowActiveTip3 = null;
    target.tvShowActiveTip4 = null;
    target.vFreeBg = null;
    target.clMoney = null;
    target.clActiveInfo = null;
    target.ivCarDown = null;
    target.ivCarLeft = null;
    target.ivCarRight = null;
    target.ivGo = null;

    // Each listener is removed before its field is nulled. Dropping the anonymous class that
    // captured target stops the view from keeping the fragment reachable or calling onViewClicked
    // later.
    view7f080b41.setOnClickListener(null);
    view7f080b41 = null;
    view7f080428.setOnClickListener(null);
    view7f080428 = null;
    view7f0807bd.setOnClickListener(null);
    view7f0807bd = null;
    view7f080c0e.setOnClickListener(null);
    view7f080c0e = null;
    view7f080a68.setOnClickListener(null);
    view7f080a68 = null;
    // ivGo's view is detached through the binding's own copy, because target.ivGo is already null.
    view7f080427.setOnClickListener(null);
    view7f080427 = null;
    view7f080418.setOnClickListener(null);
    view7f080418 = null;
    view7f080417.setOnClickListener(null);
    view7f080417 = null;
    view7f080415.setOnClickListener(null);
    view7f080415 = null;
    view7f080414.setOnClickListener(null);
    view7f080414 = null;
    view7f080419.setOnClickListener(null);
    view7f080419 = null;
    view7f08041a.setOnClickListener(null);
    view7f08041a = null;
    view7f08041b.setOnClickListener(null);
    view7f08041b = null;
    // clMoney's container is the last to be detached; afterwards the binding holds no views and no
    // fragment.
    view7f08023d.setOnClickListener(null);
    view7f08023d = null;
  }
}
