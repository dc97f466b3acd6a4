/*
 * Connects a FreeFragment to the views inside source when constructed and releases them in unbind.
 * Each id is looked up once and cast into the named fragment field. For twelve clickable ids the
 * view is also kept in a binding field and given a listener that passes the clicked view to
 * onViewClicked. The five numbered items, sign and share share one shape: a clickable
 * ConstraintLayout followed by status, complete and finger images, with a matching SVGA complete
 * view bound later. unbind nulls the fragment fields and then removes listeners through the stored
 * views, so it needs a finished constructor.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;
import com.pritania.widget.MyMarqueeView;

/**
 * Binds FreeFragment's activity-ball views and routes its twelve clickable views to
 * onViewClicked; unbind may run only once.
 */
public class FreeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is non-null only between construction and the first unbind.
   */
  private FreeFragment target;

  /**
   * Holds iv_get_strategy, which has no fragment field; unbind uses this reference alone to remove
   * its listener.
   */
  private View viewIvGetStrategy;

  /**
   * viewClItem1 to viewClItem5, viewClItemSign and viewClItemShare are the same objects as the
   * fragment's clItem fields. They are duplicated because unbind nulls those fields before
   * removing listeners.
   */
  private View viewClItem1;

  private View viewClItem2;

  private View viewClItem3;

  private View viewClItem4;

  private View viewClItem5;

  private View viewClItemSign;

  private View viewClItemShare;

  /**
   * This field and the next two hold iv_free_go_choujiang, iv_score_exchange_active and
   * iv_active_exchange_score, which have no fragment field and serve only as click sources.
   */
  private View viewIvFreeGoChoujiang;

  private View viewIvScoreExchangeActive;

  private View viewIvActiveExchangeScore;

  /**
   * The same object as the fragment's mIvRefresh, kept for listener removal.
   */
  private View viewIvRefresh;

  /**
   * source must contain every id below. A missing id makes Utils.findRequiredView throw
   * IllegalStateException quoting the description, and a class mismatch makes the cast throw.
   * Lookups run top to bottom, so a failure leaves the earlier fields and listeners set on target.
   */
  public FreeFragment_ViewBinding(final FreeFragment target, View source) {
    this.target = target;

    View view;
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MyMarqueeView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    // gl_ball has to be a GridLayout in the layout, or this lookup throws.
    target.glBall = Utils.findRequiredViewAsType(source, R.id.gl_ball, "field 'glBall'", GridLayout.class);
    // iv_refresh is both a fragment field and a click source. It is found once, and that single
    // view is used for the cast, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    viewIvRefresh = view;
    // All DebouncingOnClickListener instances share one enabled flag, which a post to the main
    // thread turns back on. Taps on two of these views before that post runs deliver only the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final parameter target, so the call keeps reaching the fragment after
        // unbind clears this.target, until the listener is removed.
        target.onViewClicked(p0);
      }
    });
    // ivAdRefresh is bound without a listener, unlike iv_refresh just above.
    target.ivAdRefresh = Utils.findRequiredViewAsType(source, R.id.iv_ad_refresh, "field 'ivAdRefresh'", ImageView.class);
    // Item 1: the container is the click target, and the three images after it are for display
    // only.
    view = Utils.findRequiredView(source, R.id.cl_item_1, "field 'clItem1' and method 'onViewClicked'");
    target.clItem1 = Utils.castView(view, R.id.cl_item_1, "field 'clItem1'", ConstraintLayout.class);
    viewClItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status_1, "field 'ivStatus1'", ImageView.class);
    target.ivComplete1 = Utils.findRequiredViewAsType(source, R.id.iv_complete_1, "field 'ivComplete1'", ImageView.class);
    target.ivGetFinger1 = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_1, "field 'ivGetFinger1'", ImageView.class);
    // Item 2 repeats the item 1 shape with the suffix _2.
    view = Utils.findRequiredView(source, R.id.cl_item_2, "field 'clItem2' and method 'onViewClicked'");
    target.clItem2 = Utils.castView(view, R.id.cl_item_2, "field 'clItem2'", ConstraintLayout.class);
    viewClItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status_2, "field 'ivStatus2'", ImageView.class);
    target.ivComplete2 = Utils.findRequiredViewAsType(source, R.id.iv_complete_2, "field 'ivComplete2'", ImageView.class);
    target.ivGetFinger2 = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_2, "field 'ivGetFinger2'", ImageView.class);
    // Items 3 to 5 repeat the same shape; only the suffix changes.
    view = Utils.findRequiredView(source, R.id.cl_item_3, "field 'clItem3' and method 'onViewClicked'");
    target.clItem3 = Utils.castView(view, R.id.cl_item_3, "field 'clItem3'", ConstraintLayout.class);
    viewClItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status_3, "field 'ivStatus3'", ImageView.class);
    target.ivComplete3 = Utils.findRequiredViewAsType(source, R.id.iv_complete_3, "field 'ivComplete3'", ImageView.class);
    target.ivGetFinger3 = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_3, "field 'ivGetFinger3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_item_4, "field 'clItem4' and method 'onViewClicked'");
    target.clItem4 = Utils.castView(view, R.id.cl_item_4, "field 'clItem4'", ConstraintLayout.class);
    viewClItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatus4 = Utils.findRequiredViewAsType(source, R.id.iv_status_4, "field 'ivStatus4'", ImageView.class);
    target.ivComplete4 = Utils.findRequiredViewAsType(source, R.id.iv_complete_4, "field 'ivComplete4'", ImageView.class);
    target.ivGetFinger4 = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_4, "field 'ivGetFinger4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_item_5, "field 'clItem5' and method 'onViewClicked'");
    target.clItem5 = Utils.castView(view, R.id.cl_item_5, "field 'clItem5'", ConstraintLayout.class);
    viewClItem5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatus5 = Utils.findRequiredViewAsType(source, R.id.iv_status_5, "field 'ivStatus5'", ImageView.class);
    target.ivComplete5 = Utils.findRequiredViewAsType(source, R.id.iv_complete_5, "field 'ivComplete5'", ImageView.class);
    target.ivGetFinger5 = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_5, "field 'ivGetFinger5'", ImageView.class);
    // The sign item uses the suffix _sign but otherwise matches items 1 to 5.
    view = Utils.findRequiredView(source, R.id.cl_item_sign, "field 'clItemSign' and method 'onViewClicked'");
    target.clItemSign = Utils.castView(view, R.id.cl_item_sign, "field 'clItemSign'", ConstraintLayout.class);
    viewClItemSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatusSign = Utils.findRequiredViewAsType(source, R.id.iv_status_sign, "field 'ivStatusSign'", ImageView.class);
    target.ivCompleteSign = Utils.findRequiredViewAsType(source, R.id.iv_complete_sign, "field 'ivCompleteSign'", ImageView.class);
    target.ivGetFingerSign = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_sign, "field 'ivGetFingerSign'", ImageView.class);
    // The share item is the seventh and last container of this shape.
    view = Utils.findRequiredView(source, R.id.cl_item_share, "field 'clItemShare' and method 'onViewClicked'");
    target.clItemShare = Utils.castView(view, R.id.cl_item_share, "field 'clItemShare'", ConstraintLayout.class);
    viewClItemShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatusShare = Utils.findRequiredViewAsType(source, R.id.iv_status_share, "field 'ivStatusShare'", ImageView.class);
    target.ivCompleteShare = Utils.findRequiredViewAsType(source, R.id.iv_complete_share, "field 'ivCompleteShare'", ImageView.class);
    target.ivGetFingerShare = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_share, "field 'ivGetFingerShare'", ImageView.class);
    // The score and active counters are plain TextViews with no listener.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvFreeActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_free_active_num, "field 'mTvFreeActiveNum'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    // svgaComplete1 to 5, svgaCompleteSign and svgaCompleteShare pair one-to-one with the seven
    // item containers above.
    target.svgaComplete1 = Utils.findRequiredViewAsType(source, R.id.svga_complete_1, "field 'svgaComplete1'", SVGAImageView.class);
    target.svgaComplete2 = Utils.findRequiredViewAsType(source, R.id.svga_complete_2, "field 'svgaComplete2'", SVGAImageView.class);
    target.svgaComplete3 = Utils.findRequiredViewAsType(source, R.id.svga_complete_3, "field 'svgaComplete3'", SVGAImageView.class);
    target.svgaComplete4 = Utils.findRequiredViewAsType(source, R.id.svga_complete_4, "field 'svgaComplete4'", SVGAImageView.class);
    target.svgaComplete5 = Utils.findRequiredViewAsType(source, R.id.svga_complete_5, "field 'svgaComplete5'", SVGAImageView.class);
    target.svgaCompleteSign = Utils.findRequiredViewAsType(source, R.id.svga_complete_sign, "field 'svgaCompleteSign'", SVGAImageView.class);
    target.svgaCompleteShare = Utils.findRequiredViewAsType(source, R.id.svga_complete_share, "field 'svgaCompleteShare'", SVGAImageView.class);
    // The loading, active-get and main animations are SVGA views for display only.
    target.svgaFreeLoading = Utils.findRequiredViewAsType(source, R.id.svga_free_loading, "field 'svgaFreeLoading'", SVGAImageView.class);
    target.svgaActiveGet = Utils.findRequiredViewAsType(source, R.id.svga_active_get, "field 'svgaActiveGet'", SVGAImageView.class);
    target.svgaFreeMain = Utils.findRequiredViewAsType(source, R.id.svga_free_main, "field 'svgaFreeMain'", SVGAImageView.class);
    // From here on the clickable views have no fragment field. Only findRequiredView runs, with no
    // cast, so any view class is accepted.
    view = Utils.findRequiredView(source, R.id.iv_get_strategy, "method 'onViewClicked'");
    viewIvGetStrategy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_go_choujiang, "method 'onViewClicked'");
    viewIvFreeGoChoujiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_score_exchange_active, "method 'onViewClicked'");
    viewIvScoreExchangeActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click-only view and the twelfth listener in the class.
    view = Utils.findRequiredView(source, R.id.iv_active_exchange_score, "method 'onViewClicked'");
    viewIvActiveExchangeScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the clears after this.target is nulled.
    FreeFragment target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before anything else, so the binding is still marked as released if a later step
    // throws.
    this.target = null;

    // Fragment code must not read these fields after unbind, because each one becomes null.
    target.mMarqueeView = null;
    target.mFlAd = null;
    target.glBall = null;
    target.mIvRefresh = null;
    target.ivAdRefresh = null;
    // Nulling clItem1 and the other containers leaves their listeners attached; those are removed
    // only in the block below.
    target.clItem1 = null;
    target.ivStatus1 = null;
    target.ivComplete1 = null;
    target.ivGetFinger1 = null;
    target.clItem2 = null;
    target.ivStatus2 = null;
    target.ivComplete2 = null;
    target.ivGetFinger2 = null;
    target.clItem3 = null;
    target.ivStatus3 = null;
    target.ivComplete3 = null;
    target.ivGetFinger3 = null;
    target.clItem4 = null;
    target.ivStatus4 = null;
    target.ivComplete4 = null;
    target.ivGetFinger4 = null;
    target.clItem5 = null;
    target.ivStatus5 = null;
    target.ivComplete5 = null;
    target.ivGetFinger5 = null;
    target.clItemSign = null;
    target.ivStatusSign = null;
    target.ivCompleteSign = null;
    target.ivGetFingerSign = null;
    target.clItemShare = null;
    target.ivStatusShare = null;
    target.ivCompleteShare = null;
    target.ivGetFingerShare = null;
    target.mTvScore = null;
    target.mTvFreeActiveNum = null;
    target.mTvActive = null;
    target.svgaComplete1 = null;
    target.svgaComplete2 = null;
    target.svgaComplete3 = null;
    target.svgaComplete4 = null;
    target.svgaComplete5 = null;
    target.svgaCompleteSign = null;
    target.svgaCompleteShare = null;
    target.svgaFreeLoading = null;
    target.svgaActiveGet = null;
    target.svgaFreeMain = null;

    // Each listener is removed before its reference is dropped. This releases the anonymous class
    // holding target, so a view that outlives the fragment neither keeps it reachable nor calls
    // onViewClicked.
    viewIvGetStrategy.setOnClickListener(null);
    viewIvGetStrategy = null;
    viewClItem1.setOnClickListener(null);
    viewClItem1 = null;
    viewClItem2.setOnClickListener(null);
    viewClItem2 = null;
    viewClItem3.setOnClickListener(null);
    viewClItem3 = null;
    viewClItem4.setOnClickListener(null);
    viewClItem4 = null;
    // viewClItem5's listener still exists at this point, even though target.clItem5 is already
    // null.
    viewClItem5.setOnClickListener(null);
    viewClItem5 = null;
    viewClItemSign.setOnClickListener(null);
    viewClItemSign = null;
    viewClItemShare.setOnClickListener(null);
    viewClItemShare = null;
    viewIvFreeGoChoujiang.setOnClickListener(null);
    viewIvFreeGoChoujiang = null;
    viewIvScoreExchangeActive.setOnClickListener(null);
    viewIvScoreExchangeActive = null;
    viewIvActiveExchangeScore.setOnClickListener(null);
    viewIvActiveExchangeScore = null;
    // viewIvRefresh comes last here although it was bound first. The order has no effect because
    // each removal is independent.
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
