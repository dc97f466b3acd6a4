/*
 * Wires IndexVerticalFragment to its inflated layout. The constructor finds each required view in
 * the source view, assigns it to a fragment field, and gives clickable views debounced listeners
 * that all forward to the fragment's single onclick method. References to the ten clickable views
 * are also stored here, which lets unbind detach exactly those listeners. The constructor runs
 * once per layout; unbind may run once after it, nulling the fragment's fields and this object's
 * references.
 */
package com.pritania.core.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;
import com.pritania.widget.MyMarqueeView;

public class IndexVerticalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private IndexVerticalFragment target;

  /**
   * Kept only so unbind can clear each view's click listener; none of these is read elsewhere in
   * this class.
   */
  private View flSearchView;

  private View ivClockInView;

  private View rlNewUserWelfareView;

  private View ivCardCollectView;

  private View tvPrizeCountDownView;

  private View rlCuidanView;

  private View ivMineAddView;

  private View tvDrawCardView;

  private View tvReloadView;

  private View ivZeroBiddingView;

  /**
   * Each lookup is a required find, so a missing id or a view of the wrong widget type makes
   * construction throw rather than leave a fragment field null; the quoted strings only name the
   * field or method in that error.
   */
  public IndexVerticalFragment_ViewBinding(final IndexVerticalFragment target, View source) {
    this.target = target;

    target.mRvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'mRvTab'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    // The marquee is cast to the app's own MyMarqueeView type, so the layout must declare that
    // class under this id or the cast fails.
    target.mMarquee = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarquee'", MyMarqueeView.class);
    View view;
    // A clickable view is looked up once as View and then cast, so one reference serves the field,
    // the listener and the unbind record.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onclick'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    flSearchView = view;
    // All listeners here call target.onclick with the clicked view, so the fragment distinguishes
    // sources by that view; the debouncing base class discards a repeat click arriving before its
    // reset.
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
    target.mLl404 = Utils.findRequiredViewAsType(source, R.id.ll_404, "field 'mLl404'", LinearLayout.class);
    target.mViewSkeleton = Utils.findRequiredView(source, R.id.v_skeleton, "field 'mViewSkeleton'");
    target.mViewSkeleton2 = Utils.findRequiredView(source, R.id.v_skeleton2, "field 'mViewSkeleton2'");
    target.mViewSkeletonTitle = Utils.findRequiredView(source, R.id.v_skeleton_title, "field 'mViewSkeletonTitle'");
    // The coin count view gets a field but no click listener, so taps on it never reach onclick.
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_main_coin_num, "field 'tvCoinNum'", TextView.class);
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
    // Here the field ivCardCollect holds the view with id iv_card_collect, and that view is also a
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_card_collect, "field 'ivCardCollect' and method 'onclick'");
    target.ivCardCollect = Utils.castView(view, R.id.iv_card_collect, "field 'ivCardCollect'", ImageView.class);
    ivCardCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.svgaGoDraw = Utils.findRequiredViewAsType(source, R.id.svga_go_draw, "field 'svgaGoDraw'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_prize_count_down, "field 'tvPrizeCountDown' and method 'onclick'");
    target.tvPrizeCountDown = Utils.castView(view, R.id.tv_prize_count_down, "field 'tvPrizeCountDown'", TextView.class);
    tvPrizeCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cuidan, "field 'rlCuidan' and method 'onclick'");
    target.rlCuidan = Utils.castView(view, R.id.rl_cuidan, "field 'rlCuidan'", RelativeLayout.class);
    rlCuidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvIndexCuidan = Utils.findRequiredViewAsType(source, R.id.tv_index_cuidan, "field 'tvIndexCuidan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_add, "field 'ivMineAdd' and method 'onclick'");
    target.ivMineAdd = Utils.castView(view, R.id.iv_mine_add, "field 'ivMineAdd'", ImageView.class);
    ivMineAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_card, "field 'mTvDrawCard' and method 'onclick'");
    target.mTvDrawCard = Utils.castView(view, R.id.tv_draw_card, "field 'mTvDrawCard'", TextView.class);
    tvDrawCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // clTop is the only ConstraintLayout bound; like the skeleton views it takes no listener.
    target.clTop = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'clTop'", ConstraintLayout.class);
    // tv_reload and iv_zero_bidding exist only as click sources: the fragment has no field for
    // them, and the stored reference is used by unbind alone.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zero_bidding, "method 'onclick'");
    ivZeroBiddingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Releases the bindings once. The target is read and nulled before any field is touched, so a
   * second call throws immediately instead of clearing an already-cleared fragment again.
   */
  @Override
  public void unbind() {
    IndexVerticalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTab = null;
    target.mViewPager = null;
    target.mMarquee = null;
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
    target.tvPrizeCountDown = null;
    target.rlCuidan = null;
    target.tvIndexCuidan = null;
    target.ivMineAdd = null;
    target.mTvDrawCard = null;
    target.clTop = null;

    // Removing the listeners matters because each anonymous listener captures the fragment, so the
    // views would otherwise keep it reachable; every reference here is nulled after its listener
    // is cleared.
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    ivClockInView.setOnClickListener(null);
    ivClockInView = null;
    rlNewUserWelfareView.setOnClickListener(null);
    rlNewUserWelfareView = null;
    ivCardCollectView.setOnClickListener(null);
    ivCardCollectView = null;
    tvPrizeCountDownView.setOnClickListener(null);
    tvPrizeCountDownView = null;
    rlCuidanView.setOnClickListener(null);
    rlCuidanView = null;
    ivMineAddView.setOnClickListener(null);
    ivMineAddView = null;
    tvDrawCardView.setOnClickListener(null);
    tvDrawCardView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    ivZeroBiddingView.setOnClickListener(null);
    ivZeroBiddingView = null;
  }
}
