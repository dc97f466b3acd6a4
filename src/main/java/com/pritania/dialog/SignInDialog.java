/*
 * Shows a seven-day sign-in card as a dialog fragment and drives either a normal sign-in or, when
 * supSign is set, a "补签" (make-up sign-in). Each attempt is gated on a count of rewarded video
 * views kept in SignInManager. The constructor values pick the state: initLayout fills the fixed
 * reward counts and calls initView to draw the day marks, captions and texts, and initListener
 * calls initAction to attach the confirm handler for that same state. A click runs initSign or
 * initSupSign, which either shows an ad through MediaPlayerUtil or, when AdConfig.OPEN_AD is
 * false, counts the click at once; when the counter reaches the day's threshold, SignInModel is
 * called and the listener is told, and otherwise querySignData refetches the state and redraws. A
 * RefreshSignInEvent on the EventBus triggers the same refetch, which is why the dialog registers
 * in initLayout and unregisters in onDestroy.
 */
package com.pritania.dialog;

import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseDialogFragment;
import com.pritania.R;
import com.pritania.activity.MoneyExchangeInfoActivity;
import com.pritania.common.BallManager;
import com.pritania.common.SignInManager;
import com.pritania.entity.SignDataBean;
import com.pritania.entity.SignResultBean;
import com.pritania.event.BallStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshSignInEvent;
import com.pritania.event.SignInEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.SignInModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.ViewUtils;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound views come in parallel sets for days 1 to 6: ivSignInStatusN is the mark over day N,
 * tvSignInN is its caption and tvSignInCountN is its reward count. Day 7 has only the ivSignInDay7
 * picture, with no caption or mark, so no state ever turns a day-7 caption gold. All of these are
 * bound by Butter Knife from R.layout.dialog_sign_in, and each id must exist in that layout.
 */
public class SignInDialog extends BaseDialogFragment {

    @BindView(R.id.iv_sign_in_day1_status)
    ImageView ivSignInStatus1;
    @BindView(R.id.iv_sign_in_day2_status)
    ImageView ivSignInStatus2;
    @BindView(R.id.iv_sign_in_day3_status)
    ImageView ivSignInStatus3;
    @BindView(R.id.iv_sign_in_close)
    ImageView ivClose;
    @BindView(R.id.iv_sign_in_day4_status)
    ImageView ivSignInStatus4;
    @BindView(R.id.iv_sign_in_day5_status)
    ImageView ivSignInStatus5;
    @BindView(R.id.iv_sign_in_day6_status)
    ImageView ivSignInStatus6;
    @BindView(R.id.tv_sign_in_day1)
    TextView tvSignIn1;
    @BindView(R.id.tv_sign_in_day2)
    TextView tvSignIn2;
    @BindView(R.id.tv_sign_in_day3)
    TextView tvSignIn3;
    @BindView(R.id.tv_sign_in_day4)
    TextView tvSignIn4;
    @BindView(R.id.tv_sign_in_day5)
    TextView tvSignIn5;
    @BindView(R.id.tv_sign_in_day6)
    TextView tvSignIn6;
    /**
     * ivSignInDay6 and ivSignInDay7 hold the reward pictures of the last two days. This differs
     * from the ivSignInStatusN views, which only ever show the "ed" or "sup" text mark drawn over
     * a day.
     */
    @BindView(R.id.iv_sign_in_day6)
    ImageView ivSignInDay6;
    @BindView(R.id.iv_sign_in_day7)
    ImageView ivSignInDay7;
    /**
     * tvSignInConfirm only carries the button label. Every click handler is attached to the
     * surrounding rlSignInConfirm, so taps anywhere on the layout reach the handler that
     * initAction chose.
     */
    @BindView(R.id.tv_sign_in_confirm)
    TextView tvSignInConfirm;
    @BindView(R.id.rl_sign_in_confirm)
    RelativeLayout rlSignInConfirm;
    /**
     * Shown only in the supSign state, and initAction gives it a click handler only in that state.
     * initView sets it to GONE in every other state, so a handler left over from an earlier
     * supSign state cannot be tapped.
     */
    @BindView(R.id.tv_sign_in_give_up_sup)
    TextView tvGiveUpSup;
    @BindView(R.id.tv_sign_desc)
    TextView tvSignDesc;
    @BindView(R.id.iv_sign_text)
    ImageView ivSignText;
    @BindView(R.id.tv_count_1)
    TextView tvSignInCount1;
    @BindView(R.id.tv_count_2)
    TextView tvSignInCount2;
    @BindView(R.id.tv_count_3)
    TextView tvSignInCount3;
    @BindView(R.id.tv_count_4)
    TextView tvSignInCount4;
    @BindView(R.id.tv_count_5)
    TextView tvSignInCount5;
    @BindView(R.id.tv_count_6)
    TextView tvSignInCount6;

    /**
     * Every completing path calls this listener without a null check: the close icon, give-up, a
     * successful sign and a successful make-up sign. setListener therefore has to be called before
     * the dialog is shown.
     */
    private OnSignInListener mOnSignInListener;
    /**
     * The number of days already signed, as the switches read it: 0 to 6 when not yet signed
     * today, 1 to 7 once signed today, and 1 to 6 in the supSign state. Days 1 to signDays get a
     * visible mark, and day signDays + 1 is the one highlighted. A value outside a branch's cases
     * hits default and leaves the day views as the layout had them.
     */
    private int signDays;
    /**
     * Consulted only when supSign is false. Both initView and initAction test supSign first, so a
     * make-up state hides the today-signed state entirely.
     */
    private boolean todaySign;
    private boolean supSign;
    /**
     * Chooses the day-6 picture in initLayout and the wording of the day-5 description in
     * initView. Only the constructor sets it; querySignData refreshes the other three flags but
     * keeps this one as it was.
     */
    private boolean sixHasExchange;

    /**
     * Callbacks to the host screen. None of them is called before the server call or user action
     * it reports has finished.
     */
    public interface OnSignInListener {
        /**
         * Called after the server sign succeeds and after the dialog has been dismissed.
         * watchTimes is the threshold initSign was given (1, 10, 12 or 20, depending on the day),
         * not the counter value.
         */
        void onSign(int watchTimes, SignResultBean signResultBean);

        /**
         * Called after a successful make-up call and after dismissal, with the threshold
         * initSupSign used: 5 for days 1 to 3, 10 for day 4, 12 for day 5 and 20 for day 6.
         */
        void onSupSign(int watchTimes, SignResultBean signResultBean);

        /**
         * Fired by the close icon before the dialog is dismissed.
         */
        void onClose();

        /**
         * Fired by the give-up text after the dialog has already been dismissed.
         */
        void onGiveUpSup();
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor. A dialog built
     * this way starts from the field defaults: signDays 0 and all three flags false, which is the
     * day-0 not-yet-signed state, until querySignData replaces the values.
     */
    public SignInDialog() {
    }

    /**
     * These values are kept only in fields, not in fragment arguments. They must be final before
     * onCreateView runs, because initLayout and initListener read them at that point.
     */
    public SignInDialog(int signDays, boolean todaySign, boolean supSign, boolean sixHasExchange) {
        this.signDays = signDays;
        this.todaySign = todaySign;
        this.supSign = supSign;
        this.sixHasExchange = sixHasExchange;
    }

    /**
     * The layout must contain every id bound above.
     */
    @Override
    protected int getLayout() {
        return R.layout.dialog_sign_in;
    }

    /**
     * Registers on the EventBus before anything else, so a RefreshSignInEvent posted while the
     * dialog is up reaches onRefreshSignInEvent. Then it writes the fixed reward counts, picks the
     * day-6 picture and draws the state-dependent views through initView.
     */
    @Override
    protected void initLayout(View view) {
        EventBusHelper.register(this);

        // Fixed counts for days 1 to 6, independent of server data. The description texts in
        // initView repeat some of them, for example "金币*288" on day 0 and "活跃度*20" on day 1. A
        // changed amount has to be changed in both places.
        tvSignInCount1.setText("288");
        tvSignInCount2.setText("20");
        tvSignInCount3.setText("888");
        tvSignInCount4.setText("50");
        tvSignInCount5.setText("大礼包");
        tvSignInCount6.setText("60");

        // The day-6 picture is chosen once from the constructor value. Later refreshes do not
        // revisit it.
        if (sixHasExchange) {
            ivSignInDay6.setImageResource(R.mipmap.ic_sign_in_gift);
        } else {
            ivSignInDay6.setImageResource(R.mipmap.ic_sign_in_money);
        }

        initView();
    }

    /**
     * initAction installs the confirm (and, if needed, give-up) handlers for the current state.
     * The close icon's handler does not depend on state, so it is set once here and never
     * replaced.
     */
    @Override
    protected void initListener() {
        initAction();
        ivClose.setOnClickListener(new OnFastClickListener(requireContext()) {
            @Override
            public void onViewClick(View v) {
                // onClose runs before the dismiss. If it throws, for example when no listener was
                // set, the exception is printed and the dismiss on the next line is skipped, so
                // the dialog stays open.
                try {
                    mOnSignInListener.onClose();
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Pairs with the register call in initLayout. After this, refresh events no longer reach the
     * destroyed views.
     */
    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Draws one of three states: supSign, signed today, or not yet signed today. Each state then
     * branches on signDays. Within a state, the marks for days 1 to signDays are made visible with
     * the "ed" image, and later marks are GONE. In the supSign state the mark of day signDays + 1
     * also shows the "sup" image. In the two states that are still waiting for action, the caption
     * of day signDays + 1 turns gold and all others gray. Example: not signed today with signDays
     * 3 gives marks on days 1 to 3 and a gold day-4 caption.
     */
    private void initView() {
        // The make-up state replaces the label and the mission picture, and shows the give-up
        // text. The description counts down the videos still needed, using the make-up counter
        // rather than the normal sign-in counter.
        if (supSign) {
            tvSignInConfirm.setText("立即补签");
            tvGiveUpSup.setVisibility(View.VISIBLE);
            ivSignText.setImageResource(R.mipmap.ic_sign_in_sup_mission);
            // Thresholds per day are 5, 5, 5, 10, 12 and 20. They must equal the values initAction
            // passes to initSupSign for the same signDays, or the text and the actual gate
            // disagree.
            switch (signDays) {
                case 1: {
                    // Remaining videos = threshold - make-up counter. Example: counter 2 gives 5 -
                    // 2 = 3, so the text reads "再看3次视频补签成功". A counter of 5 or more gives 0 or
                    // less, and the text falls back to "补签成功".
                    if (5 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看" + (5 - SignInManager.getInstance().getSupSignInVideosTimes()) + "次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }

                    // Days 1 to 5 of the make-up state use the regular day-7 picture. Only case 6
                    // switches to the make-up variant.
                    ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                    // Day 1 is done, and day 2 carries the "sup" mark and the gold caption. Each
                    // later case moves this pair one day to the right.
                    ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus1.setVisibility(View.VISIBLE);

                    ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus2.setVisibility(View.VISIBLE);

                    ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus3.setVisibility(View.GONE);

                    ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus4.setVisibility(View.GONE);

                    ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus5.setVisibility(View.GONE);

                    ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus6.setVisibility(View.GONE);

                    // getColor(int) on Resources is the older, theme-less overload. Only one
                    // caption is gold per case here: day signDays + 1.
                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    break;
                }
                case 2: {
                    if (5 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看" + (5 - SignInManager.getInstance().getSupSignInVideosTimes()) + "次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }

                    ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                    ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus1.setVisibility(View.VISIBLE);

                    ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus2.setVisibility(View.VISIBLE);

                    ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus3.setVisibility(View.VISIBLE);

                    ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus4.setVisibility(View.GONE);

                    ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus5.setVisibility(View.GONE);

                    ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus6.setVisibility(View.GONE);

                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    break;
                }
                case 3: {
                    if (5 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看" + (5 - SignInManager.getInstance().getSupSignInVideosTimes()) + "次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }

                    ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                    ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus1.setVisibility(View.VISIBLE);

                    ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus2.setVisibility(View.VISIBLE);

                    ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus3.setVisibility(View.VISIBLE);

                    ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus4.setVisibility(View.VISIBLE);

                    ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus5.setVisibility(View.GONE);

                    ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus6.setVisibility(View.GONE);

                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    break;
                }
                // Day 4 needs 10 videos. Example: counter 7 leaves 10 - 7 = 3.
                case 4: {
                    if (10 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看" + (10 - SignInManager.getInstance().getSupSignInVideosTimes()) + "次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }

                    ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                    ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus1.setVisibility(View.VISIBLE);

                    ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus2.setVisibility(View.VISIBLE);

                    ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus3.setVisibility(View.VISIBLE);

                    ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus4.setVisibility(View.VISIBLE);

                    ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus5.setVisibility(View.VISIBLE);

                    ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus6.setVisibility(View.GONE);

                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    break;
                }
                // Day 5 needs 12 videos, and the "sup" mark moves to day 6, which is the last day
                // that has a status view.
                case 5: {
                    if (12 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看" + (12 - SignInManager.getInstance().getSupSignInVideosTimes()) + "次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }

                    ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                    ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus1.setVisibility(View.VISIBLE);

                    ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus2.setVisibility(View.VISIBLE);

                    ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus3.setVisibility(View.VISIBLE);

                    ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus4.setVisibility(View.VISIBLE);

                    ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus5.setVisibility(View.VISIBLE);

                    ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_sup);
                    ivSignInStatus6.setVisibility(View.VISIBLE);

                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                    break;
                }
                // Day 6 needs 20 videos. All six marks show "ed" and every caption stays gray,
                // because the day being made up is day 7, which has no mark or caption view.
                case 6: {
                    if (20 - SignInManager.getInstance().getSupSignInVideosTimes() > 0) {
                        tvSignDesc.setText(Html.fromHtml("再看" + (20 - SignInManager.getInstance().getSupSignInVideosTimes()) + "次视频补签成功"));
                    } else {
                        tvSignDesc.setText(Html.fromHtml("补签成功"));
                    }

                    // The only place the make-up variant of the day-7 picture is used.
                    ivSignInDay7.setImageResource(R.mipmap.ic_sup_sign_in_day7);

                    ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus1.setVisibility(View.VISIBLE);

                    ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus2.setVisibility(View.VISIBLE);

                    ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus3.setVisibility(View.VISIBLE);

                    ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus4.setVisibility(View.VISIBLE);

                    ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus5.setVisibility(View.VISIBLE);

                    ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                    ivSignInStatus6.setVisibility(View.VISIBLE);

                    tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                    break;
                }
                // A make-up signDays outside 1 to 6 changes the label and give-up text only. The
                // description and day marks keep what the layout or an earlier draw left.
                default:
                    break;
            }
        } else {
            // Hiding the give-up text here matters after a refresh: if a make-up state turns into
            // a normal one, the text would otherwise stay visible.
            tvGiveUpSup.setVisibility(View.GONE);
            ivSignText.setImageResource(R.mipmap.ic_sign_in_mission);
            // Signed today: the label and description are fixed. No caption is gold in any case,
            // since nothing is waiting for today.
            if (todaySign) {
                tvSignInConfirm.setText("已签到");
                tvSignDesc.setText("今日已签到");

                // The cases only differ in how many marks are visible: days 1 to signDays. Cases 6
                // and 7 also pick the label from the claim status.
                switch (signDays) {
                    case 1: {
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.GONE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.GONE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.GONE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.GONE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        // All gray because today's sign-in is done.
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    case 2: {
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.GONE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.GONE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.GONE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    case 3: {
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.VISIBLE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.GONE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.GONE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    case 4: {
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.VISIBLE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.VISIBLE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.GONE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    case 5: {
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.VISIBLE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.VISIBLE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.VISIBLE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    // Any claim status other than 0 and 2 shows "去领点券", and 0 or 2 shows "已领点券".
                    // initAction applies the same test, so the label and the click action always
                    // match.
                    case 6: {
                        if (SignInManager.getInstance().getStatusReceive6Days() != 0 && SignInManager.getInstance().getStatusReceive6Days() != 2) {
                            tvSignInConfirm.setText("去领点券");
                        } else {
                            tvSignInConfirm.setText("已领点券");
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.VISIBLE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.VISIBLE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.VISIBLE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.VISIBLE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    // Same test as day 6, but on the day-7 status, with "去选皮肤" or "已选皮肤". This is
                    // the only state that shows the completed day-7 picture, and all six marks are
                    // visible.
                    case 7: {
                        if (SignInManager.getInstance().getStatusReceive7Days() != 0 && SignInManager.getInstance().getStatusReceive7Days() != 2) {
                            tvSignInConfirm.setText("去选皮肤");
                        } else {
                            tvSignInConfirm.setText("已选皮肤");
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_complete_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.VISIBLE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.VISIBLE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.VISIBLE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.VISIBLE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    // signDays 0 cannot appear after signing today in this switch, so the default
                    // leaves the marks as they were.
                    default:
                        break;
                }
            } else {
                // Not signed today: the label is fixed, and the description depends on the day's
                // threshold and the normal sign-in counter.
                tvSignInConfirm.setText("立即签到");
                // With ads off, ViewUtils.setDrawLeft is applied to the label with the translucent
                // color. With ads on, the label keeps what the layout gives it.
                if (!AdConfig.OPEN_AD) {
                    ViewUtils.setDrawLeft(getContext(), R.color.translucent, tvSignInConfirm);
                }
                // Thresholds are 1 for days 0 to 3, 10 for day 4, 12 for day 5 and 20 for day 6.
                // They must stay equal to the initSign arguments in initAction.
                switch (signDays) {
                    // The first day: no marks are shown and day 1's caption is gold. The
                    // description depends on AdConfig.OPEN_AD, because without ads a click signs
                    // at once.
                    case 0: {
                        // The condition 1 - counter > 0 holds only while the counter is below 1.
                        // After one counted view the text switches to "已签到", even though the
                        // server sign may still be pending.
                        if (1 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            if (AdConfig.OPEN_AD) {
                                tvSignDesc.setText(Html.fromHtml("观看1次视频即可获得金币*288"));
                            } else {
                                tvSignDesc.setText(Html.fromHtml("签到成功可获得金币*288"));
                            }
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }

                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.GONE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.GONE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.GONE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.GONE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.GONE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    // Days 1 to 3 each need a single view. The text names the reward also written
                    // into the matching tvSignInCount field.
                    case 1: {
                        if (1 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            tvSignDesc.setText(Html.fromHtml("观看1次视频即可获得活跃度*20"));
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.GONE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.GONE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.GONE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.GONE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    case 2: {
                        if (1 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            tvSignDesc.setText(Html.fromHtml("观看1次视频即可获得金币*888"));
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.GONE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.GONE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.GONE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    case 3: {
                        if (1 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            tvSignDesc.setText(Html.fromHtml("观看1次视频即可获得活跃度*50"));
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.VISIBLE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.GONE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.GONE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    // Day 4 shows a countdown. Example: counter 4 gives 10 - 4 = 6, so the text
                    // reads "观看6次视频即可获得神秘大礼包".
                    case 4: {
                        if (10 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            tvSignDesc.setText(Html.fromHtml("观看" + (10 - SignInManager.getInstance().getSignInVideosTimes()) + "次视频即可获得神秘大礼包"));
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }

                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.VISIBLE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.VISIBLE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.GONE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    // Day 5 uses 12 as the threshold. The reward wording follows sixHasExchange:
                    // "点券礼包" when it is false, "兑换大礼包" when it is true.
                    case 5: {
                        if (12 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                            if (!sixHasExchange) {
                                tvSignDesc.setText(Html.fromHtml("观看" + (12 - SignInManager.getInstance().getSignInVideosTimes()) + "次视频即可获得点券礼包"));
                            } else {
                                tvSignDesc.setText(Html.fromHtml("观看" + (12 - SignInManager.getInstance().getSignInVideosTimes()) + "次视频即可获得兑换大礼包"));
                            }
                        } else {
                            tvSignDesc.setText(Html.fromHtml("已签到"));
                        }
                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.VISIBLE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.VISIBLE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.VISIBLE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.GONE);

                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gold_FFE9BB));
                        break;
                    }
                    // A day-6 claim status of exactly 1 overrides the countdown with a prompt to
                    // claim, and initAction sends the click to MoneyExchangeInfoActivity. Here
                    // only the value 1 counts, while the signed-today branch accepts any value
                    // other than 0 and 2.
                    case 6: {
                        if (SignInManager.getInstance().getStatusReceive6Days() == 1) {
                            tvSignDesc.setText("补签完成，去领点券吧");
                            tvSignInConfirm.setText("去领点券");
                        } else {
                            // Otherwise the countdown is against 20. Example: counter 15 leaves 5.
                            if (20 - SignInManager.getInstance().getSignInVideosTimes() > 0) {
                                tvSignDesc.setText(Html.fromHtml("观看" + (20 - SignInManager.getInstance().getSignInVideosTimes()) + "次视频即可获得高级自选皮肤"));
                            } else {
                                tvSignDesc.setText(Html.fromHtml("已签到"));
                            }
                        }

                        ivSignInDay7.setImageResource(R.mipmap.ic_sign_in_day7);

                        ivSignInStatus1.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus1.setVisibility(View.VISIBLE);

                        ivSignInStatus2.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus2.setVisibility(View.VISIBLE);

                        ivSignInStatus3.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus3.setVisibility(View.VISIBLE);

                        ivSignInStatus4.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus4.setVisibility(View.VISIBLE);

                        ivSignInStatus5.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus5.setVisibility(View.VISIBLE);

                        ivSignInStatus6.setImageResource(R.mipmap.ic_sign_in_text_ed);
                        ivSignInStatus6.setVisibility(View.VISIBLE);

                        // No caption turns gold because the pending day is day 7, which has no
                        // caption view.
                        tvSignIn1.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn2.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn3.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn4.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn5.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        tvSignIn6.setTextColor(getContext().getResources().getColor(R.color.gray_aaaaaa));
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Chooses the handlers to match what initView drew, using the same branch order: supSign
     * first, then todaySign, then signDays. setOnClickListener replaces any earlier handler on
     * rlSignInConfirm, so calling this again after a refresh leaves exactly one handler for the
     * new state. The thresholds passed here are the ones the texts in initView count down from.
     */
    private void initAction() {
        if (supSign) {
            // Dismisses first, then notifies. The host therefore receives onGiveUpSup with the
            // dialog already closing.
            tvGiveUpSup.setOnClickListener(new OnFastClickListener(requireContext()) {
                @Override
                public void onViewClick(View v) {
                    dismissAllowingStateLoss();
                    mOnSignInListener.onGiveUpSup();
                }
            });
            // Make-up thresholds: 5 for days 1 to 3, 10 for day 4, 12 for day 5 and 20 for day 6,
            // matching the countdown in initView's make-up branch.
            switch (signDays) {
                case 1: {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                        @Override
                        public void onViewClick(View v) {
                            initSupSign(5);
                        }
                    });
                    break;
                }
                case 2: {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                        @Override
                        public void onViewClick(View v) {
                            initSupSign(5);
                        }
                    });
                    break;
                }
                case 3: {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                        @Override
                        public void onViewClick(View v) {
                            initSupSign(5);
                        }
                    });
                    break;
                }
                case 4: {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                        @Override
                        public void onViewClick(View v) {
                            initSupSign(10);
                        }
                    });
                    break;
                }
                case 5: {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                        @Override
                        public void onViewClick(View v) {
                            initSupSign(12);
                        }
                    });
                    break;
                }
                case 6: {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                        @Override
                        public void onViewClick(View v) {
                            initSupSign(20);
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        } else {
            // After today's sign-in, only days 6 and 7 still lead somewhere. Every other day just
            // shows a toast.
            if (todaySign) {
                if (signDays == 6) {
                    // Same claim test as the label in initView: any status other than 0 and 2
                    // opens MoneyExchangeInfoActivity after dismissing, and 0 or 2 shows
                    // "已经领过点券啦".
                    if (SignInManager.getInstance().getStatusReceive6Days() != 0 && SignInManager.getInstance().getStatusReceive6Days() != 2) {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                dismissAllowingStateLoss();
                                MoneyExchangeInfoActivity.start(getContext());
                            }
                        });
                    } else {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                ToastUtil.show("已经领过点券啦");
                            }
                        });
                    }
                } else if (signDays == 7) {
                    // Day 7 uses the same test on its own status. When it passes, the dialog is
                    // dismissed and DialogUtil.showChoiceWelfareDialog is opened with the fragment
                    // manager and 3; otherwise a toast says the choice was made.
                    if (SignInManager.getInstance().getStatusReceive7Days() != 0 && SignInManager.getInstance().getStatusReceive7Days() != 2) {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                dismissAllowingStateLoss();
                                DialogUtil.showChoiceWelfareDialog(getFragmentManager(), 3);
                            }
                        });
                    } else {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                ToastUtil.show("已经选过皮肤啦");
                            }
                        });
                    }
                } else {
                    rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                        @Override
                        public void onViewClick(View v) {
                            ToastUtil.show("今日已签到");
                        }
                    });
                }
            } else {
                // Not yet signed today: the thresholds follow initView's countdown, with 1 for
                // days 0 to 3, 10 for day 4, 12 for day 5 and 20 for day 6.
                switch (signDays) {
                    case 0: {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                initSign(1);
                            }
                        });
                        break;
                    }
                    case 1: {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                initSign(1);
                            }
                        });
                        break;
                    }
                    case 2: {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                initSign(1);
                            }
                        });
                        break;
                    }
                    case 3: {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                initSign(1);
                            }
                        });
                        break;
                    }
                    case 4: {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                initSign(10);
                            }
                        });
                        break;
                    }
                    case 5: {
                        rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                            @Override
                            public void onViewClick(View v) {
                                initSign(12);
                            }
                        });
                        break;
                    }
                    // When the day-6 claim status is exactly 1, the click opens
                    // MoneyExchangeInfoActivity and leaves the dialog open. Any other status
                    // starts the 20-view sign-in.
                    case 6: {
                        if (SignInManager.getInstance().getStatusReceive6Days() == 1) {
                            rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                                @Override
                                public void onViewClick(View v) {
                                    MoneyExchangeInfoActivity.start(getContext());
                                }
                            });
                            break;
                        } else {
                            rlSignInConfirm.setOnClickListener(new OnFastClickListener(requireContext()) {
                                @Override
                                public void onViewClick(View v) {
                                    initSign(20);
                                }
                            });
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Counts one video view toward the day's threshold and signs in once the counter reaches it.
     * With ads on, the count happens only in onReward. Example: watchTimes 10 with the counter at
     * 9 becomes 10 after the increment, and 10 >= 10 triggers SignInModel.sign. With the counter
     * at 3 it becomes 4, and querySignData redraws the text to show 6 remaining.
     */
    private void initSign(int watchTimes) {
        if (AdConfig.OPEN_AD) {
            // hide keeps the dialog and its fragment alive while the ad plays, so the callbacks
            // below can show it again. dismiss would tear it down.
            Dialog dialog = getDialog();
            dialog.hide();
            // All callbacks below may arrive after the dialog is gone, so each one checks
            // getDialog for null before calling show.
            MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    if (getDialog() != null) {
                        getDialog().show();
                    }
                    // The counter lives in the SignInManager singleton, not in this dialog, so
                    // views counted in earlier sessions of the dialog still count. It is increased
                    // before the comparison.
                    SignInManager.getInstance().addSignInVideosTimes();
                    // Uses >= rather than ==, so a counter that already went past the threshold
                    // still signs in.
                    if (SignInManager.getInstance().getSignInVideosTimes() >= watchTimes) {
                        SignInModel.getInstance().sign(getContext(), new CommonCallBack<SignResultBean>() {
                            @Override
                            public void onCallBack(SignResultBean signResultBean) {
                                // Order after the server sign succeeds: record the sign-in
                                // locally, post SignInEvent, move ball 6 from status 0 to 1 and
                                // post BallStatusEvent (only when it was 0), then dismiss, then
                                // tell the listener. A failed sign runs the empty onError, which
                                // leaves the dialog open with the counter already increased.
                                SignInManager.getInstance().signIn(getActivity());
                                EventBusHelper.post(new SignInEvent());
                                if (BallManager.getInstance().getBallStatus(6) == 0) {
                                    BallManager.getInstance().saveBallStatus(6, 1);
                                    EventBusHelper.post(new BallStatusEvent());
                                }
                                dismissAllowingStateLoss();
                                mOnSignInListener.onSign(watchTimes, signResultBean);
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    } else {
                        // Below the threshold, the state is fetched again so that initView shows
                        // the new remaining count and initAction attaches a matching handler.
                        querySignData();
                    }
                }

                // Also shows the hidden dialog again as soon as the ad appears, so the card is
                // back whenever the ad closes, whether or not a reward follows.
                @Override
                public void onAdShow() {
                    if (getDialog() != null) {
                        if (!getDialog().isShowing()) {
                            getDialog().show();
                        }
                    }
                }

                // On an ad error, the hidden dialog is shown again without counting a view, so the
                // attempt costs nothing and can be repeated.
                @Override
                public void onError(String s) {
                    if (getDialog() != null) {
                        if (!getDialog().isShowing()) {
                            getDialog().show();
                        }
                    }
                }

                // Clicks and completion do not affect counting; only onReward does.
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdComplete() {

                }
            });
        } else {
            // Without ads, each click counts as one view at once. Thresholds of 1 sign in on the
            // first click, while day 4 needs ten clicks, each followed by a refetch and redraw.
            SignInManager.getInstance().addSignInVideosTimes();
            if (SignInManager.getInstance().getSignInVideosTimes() >= watchTimes) {
                SignInModel.getInstance().sign(getContext(), new CommonCallBack<SignResultBean>() {
                    @Override
                    public void onCallBack(SignResultBean signResultBean) {
                        SignInManager.getInstance().signIn(getActivity());
                        EventBusHelper.post(new SignInEvent());
                        if (BallManager.getInstance().getBallStatus(6) == 0) {
                            BallManager.getInstance().saveBallStatus(6, 1);
                            EventBusHelper.post(new BallStatusEvent());
                        }
                        dismissAllowingStateLoss();
                        mOnSignInListener.onSign(watchTimes, signResultBean);
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                querySignData();
            }
        }
    }

    /**
     * Mirrors initSign, but for the make-up sign-in. It uses the separate make-up counter and
     * SignInModel.supSign. On success it only dismisses and notifies, with no local signIn call
     * and no SignInEvent or BallStatusEvent.
     */
    private void initSupSign(int supWatchTimes) {
        if (AdConfig.OPEN_AD) {
            // Hidden rather than dismissed for the same reason as in initSign: the ad callbacks
            // show this dialog again.
            Dialog dialog = getDialog();
            dialog.hide();
            MediaPlayerUtil.showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    if (getDialog() != null) {
                        getDialog().show();
                    }
                    // Increased only after a reward. Example: supWatchTimes 12 with the counter at
                    // 11 reaches 12 and triggers the make-up call.
                    SignInManager.getInstance().addSupSignInVideosTimes();
                    if (SignInManager.getInstance().getSupSignInVideosTimes() >= supWatchTimes) {
                        SignInModel.getInstance().supSign(getContext(), new CommonCallBack<SignResultBean>() {
                            @Override
                            public void onCallBack(SignResultBean signResultBean) {
                                // On a successful make-up sign-in the listener gets the threshold,
                                // not the counter. Errors leave the dialog open and the counter
                                // increased.
                                dismissAllowingStateLoss();
                                mOnSignInListener.onSupSign(supWatchTimes, signResultBean);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } else {
                        // Below the threshold, the refetch redraws the make-up countdown, such as
                        // 5 - 3 = 2 for days 1 to 3.
                        querySignData();
                    }
                }

                @Override
                public void onAdShow() {
                    if (getDialog() != null) {
                        if (!getDialog().isShowing()) {
                            getDialog().show();
                        }
                    }

                }

                @Override
                public void onError(String s) {
                    if (getDialog() != null) {
                        if (!getDialog().isShowing()) {
                            getDialog().show();
                        }
                    }
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdComplete() {

                }
            });
        } else {
            // The no-ad path counts the click directly against the same make-up counter and
            // threshold.
            SignInManager.getInstance().addSupSignInVideosTimes();
            if (SignInManager.getInstance().getSupSignInVideosTimes() >= supWatchTimes) {
                SignInModel.getInstance().supSign(getContext(), new CommonCallBack<SignResultBean>() {
                    @Override
                    public void onCallBack(SignResultBean signResultBean) {
                        dismissAllowingStateLoss();
                        mOnSignInListener.onSupSign(supWatchTimes, signResultBean);
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                querySignData();
            }
        }
    }

    /**
     * Must be called before the dialog is shown. The close, give-up and success paths all call the
     * listener without a null check.
     */
    public void setListener(OnSignInListener mOnSignInListener) {
        this.mOnSignInListener = mOnSignInListener;
    }

    /**
     * Fetches fresh sign-in data and replaces signDays, supSign and todaySign, then rebuilds both
     * handlers and views from them. sixHasExchange is not part of SignDataBean here and keeps its
     * constructor value. An error callback changes nothing, so the dialog keeps its last drawn
     * state.
     */
    private void querySignData() {
        SignInModel.getInstance().getSigns(getContext(), new CommonCallBack<SignDataBean>() {
            @Override
            public void onCallBack(SignDataBean signDataBean) {
                signDays = signDataBean.getSign();
                supSign = signDataBean.getSupSign();
                todaySign = signDataBean.getTodaySign();
                // initAction and initView read the same three fields. Both must run after the
                // assignments above, or the handler and the drawn state would describe different
                // days.
                initAction();
                initView();
            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * The base class places the dialog with this gravity, here the top of the window.
     */
    @Override
    protected int setGravity() {
        return Gravity.TOP;
    }

    /**
     * Width value handed to BaseDialogFragment.
     */
    @Override
    protected float setWidth() {
        return 1f;
    }

    /**
     * Delivered on the main thread by EventBus, so querySignData is started from the UI thread.
     * Any sender that posts RefreshSignInEvent makes an open dialog refetch and redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSignInEvent(RefreshSignInEvent event) {
        querySignData();
    }
}
