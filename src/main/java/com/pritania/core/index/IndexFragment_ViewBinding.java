/*
 * Wires IndexFragment to its inflated layout. The constructor looks up each required view in the
 * source view, stores it in a fragment field, and gives clickable views debounced listeners that
 * all forward to the fragment's onclick method. Clickable views are also kept in this object's own
 * fields so that unbind can later detach their listeners. The constructor runs once per layout,
 * and unbind may run once after it, nulling every bound field and listener.
 */
package com.pritania.core.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released, which unbind checks before doing anything.
   */
  private IndexFragment target;

  /**
   * Each of these fields keeps a clickable view only so that unbind can remove its listener; none
   * is read elsewhere in this class.
   */
  private View tvMarqueeView;

  private View flSearchView;

  private View ivClockInView;

  private View tvMainCoinNumView;

  private View rlNewUserWelfareView;

  private View ivOneLineView;

  private View tvDrawCardView;

  private View tvReloadView;

  private View ivCardCollectView;

  /**
   * Every lookup is a required find, so a layout that lacks any of these ids, or holds one with a
   * different widget type, makes the constructor throw instead of leaving a field null. The quoted
   * descriptions only name the field or method in that error.
   */
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    View view;
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // reference serves the field, the listener and the unbind record.
    view = Utils.findRequiredView(source, R.id.tv_marquee, "field 'mTvMarquee' and method 'onclick'");
    target.mTvMarquee = Utils.castView(view, R.id.tv_marquee, "field 'mTvMarquee'", TextView.class);
    tvMarqueeView = view;
    // Every listener below calls the same target.onclick with the clicked view, so the fragment
    // must tell the sources apart by the view it receives; the debouncing base class drops a
    // repeat click that arrives before its reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onclick'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    flSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clock_in, "field 'mIvClockIn' and method 'onclick'");
    target.mIvClockIn = Utils.castView(view, R.id.iv_clock_in, "field 'mIvClockIn'", ImageView.class);
    ivClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The skeleton views are bound as plain View with no cast, so any widget type under these ids
    // is accepted.
    target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
    target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
    target.mViewSkeleton2 = Utils.findRequiredView(source, R.id.v_skeleton2, "field 'mViewSkeleton2'");
    target.mViewSkeletonTitle = Utils.findRequiredView(source, R.id.v_skeleton_title, "field 'mViewSkeletonTitle'");
    view = Utils.findRequiredView(source, R.id.tv_main_coin_num, "field 'tvCoinNum' and method 'onclick'");
    target.tvCoinNum = Utils.castView(view, R.id.tv_main_coin_num, "field 'tvCoinNum'", TextView.class);
    tvMainCoinNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.svgaPuzzlePiece = Utils.findRequiredViewAsType(source, R.id.svga_puzzle_piece, "field 'svgaPuzzlePiece'", SVGAImageView.class);
    target.tvDrawFragment = Utils.findRequiredViewAsType(source, R.id.tv_draw_fragment, "field 'tvDrawFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_user_welfare, "field 'rlNewUserWelfare' and method 'onclick'");
    target.rlNewUserWelfare = Utils.castView(view, R.id.rl_new_user_welfare, "field 'rlNewUserWelfare'", RelativeLayout.class);
    rlNewUserWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_new_user_welfare_count_down, "field 'tvCountDown'", TextView.class);
    // The view with id iv_one_line fills the field ivCardCollect, while the view with id
    // iv_card_collect is bound further down for clicks only, with no field.
    view = Utils.findRequiredView(source, R.id.iv_one_line, "field 'ivCardCollect' and method 'onclick'");
    target.ivCardCollect = Utils.castView(view, R.id.iv_one_line, "field 'ivCardCollect'", ImageView.class);
    ivOneLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.svgaGoDraw = Utils.findRequiredViewAsType(source, R.id.svga_go_draw, "field 'svgaGoDraw'", SVGAImageView.class);
    target.ivMineAdd = Utils.findRequiredViewAsType(source, R.id.iv_mine_add, "field 'ivMineAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_draw_card, "field 'mTvDrawCard' and method 'onclick'");
    target.mTvDrawCard = Utils.castView(view, R.id.tv_draw_card, "field 'mTvDrawCard'", TextView.class);
    tvDrawCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_reload and iv_card_collect get only a click listener; the fragment has no field for them,
    // and the stored reference exists just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_collect, "method 'onclick'");
    ivCardCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears this binding so the fragment keeps no views after its layout is gone. The target is
   * read and nulled first, so a second call throws at once before touching any field.
   */
  @Override
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvMarquee = null;
    target.mFlSearch = null;
    target.mIvClockIn = null;
    target.mLl404 = null;
    target.mViewSkeleton = null;
    target.mViewSkeleton2 = null;
    target.mViewSkeletonTitle = null;
    target.tvCoinNum = null;
    target.svgaPuzzlePiece = null;
    target.tvDrawFragment = null;
    target.rlNewUserWelfare = null;
    target.tvCountDown = null;
    target.ivCardCollect = null;
    target.svgaGoDraw = null;
    target.ivMineAdd = null;
    target.mTvDrawCard = null;

    // The anonymous listeners capture the fragment, so removing them drops the reference each view
    // holds back to it; each stored view reference is then nulled as well.
    tvMarqueeView.setOnClickListener(null);
    tvMarqueeView = null;
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    ivClockInView.setOnClickListener(null);
    ivClockInView = null;
    tvMainCoinNumView.setOnClickListener(null);
    tvMainCoinNumView = null;
    rlNewUserWelfareView.setOnClickListener(null);
    rlNewUserWelfareView = null;
    ivOneLineView.setOnClickListener(null);
    ivOneLineView = null;
    tvDrawCardView.setOnClickListener(null);
    tvDrawCardView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    ivCardCollectView.setOnClickListener(null);
    ivCardCollectView = null;
  }
}
