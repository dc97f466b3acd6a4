/*
 * Connects a WallpaperMineFragment to the views inside source when constructed and releases them
 * in unbind. Each id is looked up once and cast into the named fragment field. Eighteen ids also
 * have their view kept in a binding field with a listener that passes the clicked view to
 * onViewClicked. Seven of those clickable views also fill fragment fields, and eleven serve only
 * as click sources. unbind nulls the fragment fields first and then removes every listener through
 * the stored views, so it needs a finished constructor.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;
import com.youth.banner.Banner;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds WallpaperMineFragment's views and routes its eighteen clickable views to
 * onViewClicked; unbind may run only once.
 */
public class WallpaperMineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is non-null only until the first unbind.
   */
  private WallpaperMineFragment target;

  /**
   * Holds iv_call_service, which has no fragment field, so unbind has no other way to reach it.
   */
  private View viewIvCallService;

  /**
   * viewIvFeedback through viewRlSignTimes also have no fragment field and serve only as click
   * sources.
   */
  private View viewIvFeedback;

  private View viewIvSetting;

  private View viewLlMiniCoin;

  private View viewLlActive;

  private View viewRlWatchVideo;

  private View viewRlSignTimes;

  /**
   * The same object as the fragment's mRlWatchVideoTimes, kept because unbind nulls that field
   * before removing the listener.
   */
  private View viewRlWatchVideoTimes;

  /**
   * Holds rl_mine_exchange_code, which has no fragment field.
   */
  private View viewRlMineExchangeCode;

  /**
   * viewIvMineHead and viewTvMineName duplicate mIvHead and mTvName, for the same reason as
   * viewRlWatchVideoTimes.
   */
  private View viewIvMineHead;

  private View viewTvMineName;

  /**
   * Holds tv_mine_sign_in, which has no fragment field.
   */
  private View viewTvMineSignIn;

  private View viewRlWishList;

  /**
   * Holds rl_mine_exchange_detail, which has no fragment field.
   */
  private View viewRlMineExchangeDetail;

  private View viewTvDailyBindAccount;

  private View viewRlMineMyBag;

  /**
   * Holds rl_exchange_record, which has no fragment field.
   */
  private View viewRlExchangeRecord;

  private View viewTvRedPoint;

  /**
   * source must contain every id below. A missing id makes Utils.findRequiredView throw
   * IllegalStateException quoting the description, and a class mismatch makes the cast throw.
   * Lookups run top to bottom, so a failure leaves the earlier fields and listeners set on target.
   */
  public WallpaperMineFragment_ViewBinding(final WallpaperMineFragment target, View source) {
    this.target = target;

    View view;
    // iv_mine_head must be a CircleImageView; any other class makes the cast throw.
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_mine_head, "field 'mIvHead'", CircleImageView.class);
    viewIvMineHead = view;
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
    // The name text is a click source as well as a field, like the head image above.
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_mine_name, "field 'mTvName'", TextView.class);
    viewTvMineName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The score, active, wish-list and sign-times texts here are for display only.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_mine_score, "field 'mTvScore'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_mine_active, "field 'mTvActive'", TextView.class);
    target.mTvWishList = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_desc, "field 'mTvWishList'", TextView.class);
    target.mTvSignTimesDesc = Utils.findRequiredViewAsType(source, R.id.tv_sign_times_desc, "field 'mTvSignTimesDesc'", TextView.class);
    target.tvBindingTip = Utils.findRequiredViewAsType(source, R.id.tv_binding_tip, "field 'tvBindingTip'", TextView.class);
    // ivBindingAccount takes no clicks; tv_daily_bind_account further down is the click target for
    // binding an account.
    target.ivBindingAccount = Utils.findRequiredViewAsType(source, R.id.iv_binding_account, "field 'ivBindingAccount'", ImageView.class);
    target.svgaMineToBag = Utils.findRequiredViewAsType(source, R.id.svga_mine_to_bag, "field 'svgaMineToBag'", SVGAImageView.class);
    // rl_mine_my_bag must be a RelativeLayout, and the whole row is the click target.
    view = Utils.findRequiredView(source, R.id.rl_mine_my_bag, "field 'rlMineMyBag' and method 'onViewClicked'");
    target.rlMineMyBag = Utils.castView(view, R.id.rl_mine_my_bag, "field 'rlMineMyBag'", RelativeLayout.class);
    viewRlMineMyBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as plain View, so any class under v_mine_cover passes.
    target.vMineCover = Utils.findRequiredViewAsType(source, R.id.v_mine_cover, "field 'vMineCover'", View.class);
    // banner must be a com.youth.banner Banner, or the lookup throws.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // mTvWishListStatus reads tv_daily_wish_list, while mTvWishList above reads tv_wish_list_desc.
    target.mTvWishListStatus = Utils.findRequiredViewAsType(source, R.id.tv_daily_wish_list, "field 'mTvWishListStatus'", TextView.class);
    target.mTvWatchVideoTimesDesc = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_times_desc, "field 'mTvWatchVideoTimesDesc'", TextView.class);
    target.mTvWatchVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_desc, "field 'mTvWatchVideoDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wish_list, "field 'mRlWishList' and method 'onViewClicked'");
    target.mRlWishList = Utils.castView(view, R.id.rl_wish_list, "field 'mRlWishList'", RelativeLayout.class);
    viewRlWishList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The watch-video-times row is clickable and has a fragment field; the plain watch-video row
    // further down is a click source only.
    view = Utils.findRequiredView(source, R.id.rl_watch_video_times, "field 'mRlWatchVideoTimes' and method 'onViewClicked'");
    target.mRlWatchVideoTimes = Utils.castView(view, R.id.rl_watch_video_times, "field 'mRlWatchVideoTimes'", RelativeLayout.class);
    viewRlWatchVideoTimes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBindAccount has no listener; the click goes to tv_daily_bind_account instead.
    target.rlBindAccount = Utils.findRequiredViewAsType(source, R.id.rl_bind_account, "field 'rlBindAccount'", RelativeLayout.class);
    target.tvBindAccountDesc = Utils.findRequiredViewAsType(source, R.id.tv_bind_account_desc, "field 'tvBindAccountDesc'", TextView.class);
    target.tvWatchVideoTimesGoto = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_times_goto, "field 'tvWatchVideoTimesGoto'", TextView.class);
    target.tvSignTimesGoto = Utils.findRequiredViewAsType(source, R.id.tv_sign_times_goto, "field 'tvSignTimesGoto'", TextView.class);
    target.tvWatchVideoGoto = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_goto, "field 'tvWatchVideoGoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daily_bind_account, "field 'tvDailyBindAccount' and method 'onViewClicked'");
    target.tvDailyBindAccount = Utils.castView(view, R.id.tv_daily_bind_account, "field 'tvDailyBindAccount'", TextView.class);
    viewTvDailyBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWatchVideoTimesTitle = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_times_title, "field 'tvWatchVideoTimesTitle'", TextView.class);
    target.tvSignTimesTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_times_title, "field 'tvSignTimesTitle'", TextView.class);
    // cbMusic is bound as a CheckBox with no listener here, so its checked changes are not routed
    // to onViewClicked.
    target.cbMusic = Utils.findRequiredViewAsType(source, R.id.cb_music, "field 'cbMusic'", CheckBox.class);
    // tv_red_point takes clicks as well as filling tvRedPoint.
    view = Utils.findRequiredView(source, R.id.tv_red_point, "field 'tvRedPoint' and method 'onViewClicked'");
    target.tvRedPoint = Utils.castView(view, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
    viewTvRedPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvReplyInfoRed is bound from iv_reply_info_red and must be an ImageView.
    target.tvReplyInfoRed = Utils.findRequiredViewAsType(source, R.id.iv_reply_info_red, "field 'tvReplyInfoRed'", ImageView.class);
    // From here on the views have no fragment field. Only findRequiredView runs, with no cast, so
    // any view class is accepted, and the reference serves unbind alone.
    view = Utils.findRequiredView(source, R.id.iv_call_service, "method 'onViewClicked'");
    viewIvCallService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'onViewClicked'");
    viewIvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mini_coin, "method 'onViewClicked'");
    viewLlMiniCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_active, "method 'onViewClicked'");
    viewLlActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_watch_video, unlike rl_watch_video_times, has no fragment field.
    view = Utils.findRequiredView(source, R.id.rl_watch_video, "method 'onViewClicked'");
    viewRlWatchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_times, "method 'onViewClicked'");
    viewRlSignTimes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_exchange_code, "method 'onViewClicked'");
    viewRlMineExchangeCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_mine_sign_in is a click source only, while the sign-times texts above are display fields.
    view = Utils.findRequiredView(source, R.id.tv_mine_sign_in, "method 'onViewClicked'");
    viewTvMineSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_exchange_detail, "method 'onViewClicked'");
    viewRlMineExchangeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click-only view and the eighteenth listener in the class.
    view = Utils.findRequiredView(source, R.id.rl_exchange_record, "method 'onViewClicked'");
    viewRlExchangeRecord = view;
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
    WallpaperMineFragment target = this.target;
    // A second unbind() fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before anything else, so the binding is still marked as released if a later step
    // throws.
    this.target = null;

    // Fragment code must not read these fields after unbind, because each one becomes null. This
    // includes the seven clickable views, whose listeners are still attached at this point.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvScore = null;
    target.mTvActive = null;
    target.mTvWishList = null;
    target.mTvSignTimesDesc = null;
    target.tvBindingTip = null;
    target.ivBindingAccount = null;
    target.svgaMineToBag = null;
    target.rlMineMyBag = null;
    target.vMineCover = null;
    target.mBanner = null;
    target.mTvWishListStatus = null;
    target.mTvWatchVideoTimesDesc = null;
    target.mTvWatchVideoDesc = null;
    target.mRlWishList = null;
    target.mRlWatchVideoTimes = null;
    target.rlBindAccount = null;
    target.tvBindAccountDesc = null;
    target.tvWatchVideoTimesGoto = null;
    target.tvSignTimesGoto = null;
    target.tvWatchVideoGoto = null;
    target.tvDailyBindAccount = null;
    target.tvWatchVideoTimesTitle = null;
    target.tvSignTimesTitle = null;
    target.cbMusic = null;
    target.tvRedPoint = null;
    target.tvReplyInfoRed = null;

    // Each listener is removed before its reference is dropped. This releases the anonymous class
    // that captured target, so a view outliving the fragment neither keeps it reachable nor calls
    // onViewClicked.
    viewIvCallService.setOnClickListener(null);
    viewIvCallService = null;
    viewIvFeedback.setOnClickListener(null);
    viewIvFeedback = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLlMiniCoin.setOnClickListener(null);
    viewLlMiniCoin = null;
    viewLlActive.setOnClickListener(null);
    viewLlActive = null;
    viewRlWatchVideo.setOnClickListener(null);
    viewRlWatchVideo = null;
    viewRlSignTimes.setOnClickListener(null);
    viewRlSignTimes = null;
    viewRlWatchVideoTimes.setOnClickListener(null);
    viewRlWatchVideoTimes = null;
    viewRlMineExchangeCode.setOnClickListener(null);
    viewRlMineExchangeCode = null;
    // viewIvMineHead and viewTvMineName are detached here through the binding's copies, because
    // target.mIvHead and target.mTvName are already null.
    viewIvMineHead.setOnClickListener(null);
    viewIvMineHead = null;
    viewTvMineName.setOnClickListener(null);
    viewTvMineName = null;
    viewTvMineSignIn.setOnClickListener(null);
    viewTvMineSignIn = null;
    viewRlWishList.setOnClickListener(null);
    viewRlWishList = null;
    viewRlMineExchangeDetail.setOnClickListener(null);
    viewRlMineExchangeDetail = null;
    viewTvDailyBindAccount.setOnClickListener(null);
    viewTvDailyBindAccount = null;
    viewRlMineMyBag.setOnClickListener(null);
    viewRlMineMyBag = null;
    viewRlExchangeRecord.setOnClickListener(null);
    viewRlExchangeRecord = null;
    // The red-point text is the last listener removed; after this the binding holds no views and
    // no fragment.
    viewTvRedPoint.setOnClickListener(null);
    viewTvRedPoint = null;
  }
}
