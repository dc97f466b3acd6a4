/*
 * Wires the views of the mine screen's layout into a MineFragment. The constructor looks up each
 * required view by id under the given root and stores typed references in the fragment's fields.
 * It also attaches click listeners that all forward to the fragment's single onViewClicked method.
 * The sixteen clickable views are also kept in this object's own fields so that unbind can later
 * detach their listeners. Construction needs the layout to be inflated already. unbind reverses
 * everything, after which the fragment's bound view fields are null and this binding cannot be
 * reused.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.pritania.R;
import com.youth.banner.Banner;

/**
 * Implements the ButterKnife Unbinder contract, so whoever creates this binding holds it and calls
 * unbind when the fragment's views are torn down.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as the sign that
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * This and the fifteen fields below hold every view that got a click listener. Eight of them
   * (head, name, wish list, binding account, share, wheel times, add active, add score) are also
   * fragment fields; the other eight exist only here.
   */
  private View mineHeadView;

  private View mineNameView;

  private View wishListView;

  private View bindingAccountView;

  private View shareView;

  private View wheelTimesView;

  private View addActiveView;

  private View addScoreView;

  private View exchangeRecordView;

  private View signInView;

  private View callServiceView;

  private View settingView;

  private View feedbackView;

  private View exchangeDetailView;

  private View exchangeCodeView;

  private View bagView;

  /**
   * Precondition: source must contain every listed id with a view of the expected class.
   * Utils.findRequiredView and castView throw an IllegalStateException naming the field or method
   * from the description string when one is missing or of the wrong class. A layout edit that
   * drops an id therefore fails here at bind time, not later with a null field.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view: it is looked up once into this slot, cast for
    // the fragment field, saved for unbind and given a listener.
    View view;
    // The description string is used only in the exception message; it names both a field and a
    // method because this view is bound to both.
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_mine_head, "field 'mIvHead'", ShapeableImageView.class);
    mineHeadView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous click has
    // been handled, so a quick double tap reaches onViewClicked once. The listener captures the
    // constructor's target parameter, not this.target, so it keeps the fragment reachable from the
    // view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the sixteen
        // sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_mine_name, "field 'mTvName'", TextView.class);
    mineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call, with no listener and no field in this
    // class, so unbind only nulls the fragment field.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_mine_tip, "field 'mTvTip'", TextView.class);
    target.ivBindingAccount = Utils.findRequiredViewAsType(source, R.id.iv_binding_account, "field 'ivBindingAccount'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_mine_score, "field 'mTvScore'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_mine_active, "field 'mTvActive'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wish_list, "field 'rlWishList' and method 'onViewClicked'");
    target.rlWishList = Utils.castView(view, R.id.rl_wish_list, "field 'rlWishList'", RelativeLayout.class);
    wishListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWishListGoto = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_goto, "field 'tvWishListGoto'", TextView.class);
    target.tvWishListDesc = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_desc, "field 'tvWishListDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_binding_account, "field 'rlBinding' and method 'onViewClicked'");
    target.rlBinding = Utils.castView(view, R.id.rl_binding_account, "field 'rlBinding'", RelativeLayout.class);
    bindingAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindingGoto = Utils.findRequiredViewAsType(source, R.id.tv_binding_account_goto, "field 'tvBindingGoto'", TextView.class);
    target.tvBindingDesc = Utils.findRequiredViewAsType(source, R.id.tv_binding_account_desc, "field 'tvBindingDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareGoto = Utils.findRequiredViewAsType(source, R.id.tv_share_goto, "field 'tvShareGoto'", TextView.class);
    target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tvShareDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wheel_times, "field 'rlWheelTimes' and method 'onViewClicked'");
    target.rlWheelTimes = Utils.castView(view, R.id.rl_wheel_times, "field 'rlWheelTimes'", RelativeLayout.class);
    wheelTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWheelTimesTitle = Utils.findRequiredViewAsType(source, R.id.tv_wheel_times_title, "field 'tvWheelTimesTitle'", TextView.class);
    target.tvWheelTimesGoto = Utils.findRequiredViewAsType(source, R.id.tv_wheel_times_goto, "field 'tvWheelTimesGoto'", TextView.class);
    target.tvWheelTimesDesc = Utils.findRequiredViewAsType(source, R.id.tv_wheel_times_desc, "field 'tvWheelTimesDesc'", TextView.class);
    target.cbMusic = Utils.findRequiredViewAsType(source, R.id.cb_music, "field 'cbMusic'", CheckBox.class);
    target.ivDailyTask = Utils.findRequiredViewAsType(source, R.id.iv_daily_task, "field 'ivDailyTask'", ImageView.class);
    target.llDailyTask = Utils.findRequiredViewAsType(source, R.id.ll_daily_task, "field 'llDailyTask'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_active, "field 'ivAddActive' and method 'onViewClicked'");
    target.ivAddActive = Utils.castView(view, R.id.iv_add_active, "field 'ivAddActive'", ImageView.class);
    addActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_score, "field 'ivAddScore' and method 'onViewClicked'");
    target.ivAddScore = Utils.castView(view, R.id.iv_add_score, "field 'ivAddScore'", ImageView.class);
    addScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining eight views get a listener but no fragment field. Their description names only
    // the method, and after binding they are reachable only through this class's fields.
    view = Utils.findRequiredView(source, R.id.rl_exchange_record, "method 'onViewClicked'");
    exchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_sign_in, "method 'onViewClicked'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_service, "method 'onViewClicked'");
    callServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_exchange_detail, "method 'onViewClicked'");
    exchangeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_exchange_code, "method 'onViewClicked'");
    exchangeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_bag, "method 'onViewClicked'");
    bagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called at most once; a second call throws. After it returns, the fragment's bound
   * fields are null, so fragment code touching them afterwards fails with a NullPointerException.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated call finds
    // null and throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 26 view references in the fragment lets the view tree be collected while the
    // fragment instance lives on.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTip = null;
    target.ivBindingAccount = null;
    target.mTvScore = null;
    target.mTvActive = null;
    target.mBanner = null;
    target.tvRedPoint = null;
    target.rlWishList = null;
    target.tvWishListGoto = null;
    target.tvWishListDesc = null;
    target.rlBinding = null;
    target.tvBindingGoto = null;
    target.tvBindingDesc = null;
    target.rlShare = null;
    target.tvShareGoto = null;
    target.tvShareDesc = null;
    target.rlWheelTimes = null;
    target.tvWheelTimesTitle = null;
    target.tvWheelTimesGoto = null;
    target.tvWheelTimesDesc = null;
    target.cbMusic = null;
    target.ivDailyTask = null;
    target.llDailyTask = null;
    target.ivAddActive = null;
    target.ivAddScore = null;

    // Removing each listener drops the anonymous listener, and with it the captured fragment
    // reference, from the view. Each field is read for setOnClickListener before it is nulled, so
    // this object ends up holding no views either.
    mineHeadView.setOnClickListener(null);
    mineHeadView = null;
    mineNameView.setOnClickListener(null);
    mineNameView = null;
    wishListView.setOnClickListener(null);
    wishListView = null;
    bindingAccountView.setOnClickListener(null);
    bindingAccountView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    wheelTimesView.setOnClickListener(null);
    wheelTimesView = null;
    addActiveView.setOnClickListener(null);
    addActiveView = null;
    addScoreView.setOnClickListener(null);
    addScoreView = null;
    exchangeRecordView.setOnClickListener(null);
    exchangeRecordView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    callServiceView.setOnClickListener(null);
    callServiceView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    exchangeDetailView.setOnClickListener(null);
    exchangeDetailView = null;
    exchangeCodeView.setOnClickListener(null);
    exchangeCodeView = null;
    bagView.setOnClickListener(null);
    bagView = null;
  }
}
