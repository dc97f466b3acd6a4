/*
 * Builds dialog fragments, sets whether each can be cancelled, attaches the caller's listener or
 * an inline one, and adds the dialog to a FragmentManager. Every method commits in a form that
 * allows state loss, so a call made after the activity saved its state does not throw. Methods
 * that take a plain Context cast it to BaseActivity to reach its manager. A few of them wrap that
 * step in try/catch, and a few others check for a null manager or context. The loop helpers chain
 * work: confirming plays a reward video, the reward is reported through ScoreModel or ActiveModel,
 * and that report's callback shows a fresh loop dialog, which repeats until the user cancels. The
 * class keeps no state, and no method checks whether a dialog is already showing, so each call
 * adds a new instance.
 */
package com.pritania.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pritania.BaseActivity;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.NavigationWebViewActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.activity.WebViewActivity;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.main.MainActivity;
import com.pritania.core.user.dialog.BindingAlertDialog;
import com.pritania.core.user.dialog.BindingDialog;
import com.pritania.core.user.dialog.BindingReplaceDialog;
import com.pritania.core.user.entity.AccountBean;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingDialog;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingFailureDialog;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingSuccessDialog;
import com.pritania.core.zero_bidding.entity.BiddingFailureListBean;
import com.pritania.core.zero_bidding.entity.BiddingSuccessListBean;
import com.pritania.dialog.ChoiceWelfareDialog;
import com.pritania.dialog.ClockInChangeSkinDialog;
import com.pritania.dialog.CompoundFailDialog;
import com.pritania.dialog.Critical30PrizeDialog;
import com.pritania.dialog.CriticalPrizeDialog;
import com.pritania.dialog.DisclaimerDialog;
import com.pritania.dialog.DrawLotteryResultDialog;
import com.pritania.dialog.DrawResultDialog;
import com.pritania.dialog.EmulatorDialog;
import com.pritania.dialog.ExchangeSuccessDialog;
import com.pritania.dialog.ExchangeTipDialog;
import com.pritania.dialog.ExitAppTipDialog;
import com.pritania.dialog.ExitCriticalExchangeDialog;
import com.pritania.dialog.ExitRankingDialog;
import com.pritania.dialog.ExitRankingInTenDialog;
import com.pritania.dialog.FloorUpDialog;
import com.pritania.dialog.ForecastDialog;
import com.pritania.dialog.FreeCarRunNoticeDialog;
import com.pritania.dialog.FreeDialog;
import com.pritania.dialog.FriendHelpListDialog;
import com.pritania.dialog.GameDialog;
import com.pritania.dialog.GetActiveDialog;
import com.pritania.dialog.GiveUpSupOneLine;
import com.pritania.dialog.GiveUpSupSignInDialog;
import com.pritania.dialog.InviteDialog;
import com.pritania.dialog.InviteInfoDialog;
import com.pritania.dialog.InviteListDialog;
import com.pritania.dialog.LoopCriticalDialog;
import com.pritania.dialog.NewUserWelfareDialog;
import com.pritania.dialog.NoExchangeRecordDialog;
import com.pritania.dialog.OpenNoticeDialog;
import com.pritania.dialog.OpenNotificationDialog;
import com.pritania.dialog.PermissionsTipDialog;
import com.pritania.dialog.PropertyDialog;
import com.pritania.dialog.QuitDialog;
import com.pritania.dialog.Ranking20PrizeDialog;
import com.pritania.dialog.RankingCopyDialog;
import com.pritania.dialog.RankingEndDialog;
import com.pritania.dialog.RankingHelpDialog;
import com.pritania.dialog.RankingHelpResultDialog;
import com.pritania.dialog.RankingResultDialog;
import com.pritania.dialog.RankingRushDialog;
import com.pritania.dialog.RankingTimeOutDialog;
import com.pritania.dialog.RankingUnder20Dialog;
import com.pritania.dialog.RankingUpDialog;
import com.pritania.dialog.RankingUseRushCardDialog;
import com.pritania.dialog.RankingUseRushCardRemindDialog;
import com.pritania.dialog.RuleTipDialog;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.dialog.ScoreExchangeDialog;
import com.pritania.dialog.SelectMoneyGetDialog;
import com.pritania.dialog.SignInDialog;
import com.pritania.dialog.SignInResultDialog;
import com.pritania.dialog.SimpleAlertDialog;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.dialog.SupSignInResultDialog;
import com.pritania.dialog.SvgaDrawResultDialog;
import com.pritania.dialog.UseRushCardDialog;
import com.pritania.dialog.WarnRankingStrongDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.FriendHelpBean;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.GoodsBean;
import com.pritania.entity.Product;
import com.pritania.entity.RewardItemBean;
import com.pritania.entity.ScoreBean;
import com.pritania.entity.SignResultBean;
import com.pritania.entity.TowerPopEntity;
import com.pritania.login.LoginDisclaimerDialog;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.model.bean.LastDrawRecordBean;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.ExchangeSuccessCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

import java.util.List;

/**
 * 统一Dialog管理
 */
public class DialogUtil {
    /**
     * Shows a dialog the caller has already built. Cancelability and listeners are left exactly as
     * the caller set them, and the dialog is held in the manager under the tag "game_dialog".
     */
    public static void showGameDialog(FragmentManager fragmentManager, GameDialog dialog) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(dialog, "game_dialog");
        // commitAllowingStateLoss queues the add without the saved-state check. A call after
        // onSaveInstanceState therefore does not throw, but the dialog can be missing when the
        // activity is recreated from saved state. The add runs later on the main thread, not
        // before this method returns.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Confirm forwards to callBack.call() and cancel to callBack.onClose(). A null callBack is
     * accepted and simply drops both events.
     */
    public static void showExchangeSuccessDialog(BaseActivity activity, String title, String text,String content, ExchangeSuccessCallBack callBack) {
        final ExchangeSuccessDialog exchangeSuccessDialog = new ExchangeSuccessDialog(title, text,content);
        exchangeSuccessDialog.setCancelable(false);
        exchangeSuccessDialog.setListener(new ExchangeSuccessDialog.Listener() {
            @Override
            public void onConfirm() {
                if(callBack!=null)callBack.call();
            }

            @Override
            public void onCancel() {

                if(callBack!=null)callBack.onClose();
            }
        });
        // The try covers getSupportFragmentManager and the commit. A failure there is printed, no
        // dialog appears, and neither callback fires.
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(exchangeSuccessDialog, "exchange_success");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no null check here, so a null fragmentManager throws NullPointerException at
     * beginTransaction. The rule text is handed to the dialog unchanged.
     */
    public static void showRuleDialog(FragmentManager fragmentManager, String rule) {
        RuleTipDialog ruleTipDialog = new RuleTipDialog(rule);
        ruleTipDialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(ruleTipDialog, "rule");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A null fragmentManager makes this a no-op. Callers that may hold no manager can call it
     * without guarding.
     */
    public static void showClockInChangeSkinDialog(FragmentManager fragmentManager, String title, ClockInChangeSkinDialog.LeaveCallBack leaveCallBack ) {
        if (fragmentManager!=null){
            final ClockInChangeSkinDialog clockInChangeSkinDialog = new ClockInChangeSkinDialog(title);
            clockInChangeSkinDialog.setCancelable(false);
            clockInChangeSkinDialog.setLeaveCallBack(leaveCallBack);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(clockInChangeSkinDialog, "");
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    /**
     * The int cast truncates toward zero: 12.9 shows as 12, and -1.5 shows as -1. The button label
     * is fixed to "立即翻倍", and clicks go to the caller's listener. A null manager shows nothing.
     */
    public static void showDoubleKillDialog(FragmentManager fragmentManager, double score, boolean isActive, ScoreChangeTipDialog.Listener listener) {
        if (fragmentManager!=null){
            final ScoreChangeTipDialog scoreChangeTipDialog = new ScoreChangeTipDialog((int) score, "立即翻倍", isActive);
            scoreChangeTipDialog.setCancelable(false);
            scoreChangeTipDialog.setListener(listener);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(scoreChangeTipDialog, "");
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    /**
     * Works like showDoubleKillDialog, but the critical-hit dialog gets the whole ScoreBean
     * instead of a number, so nothing is truncated. The label is the same fixed "立即翻倍".
     */
    public static void showDoubleKillCriticalDialog(FragmentManager fragmentManager, ScoreBean scoreBean, LoopCriticalDialog.Listener listener) {
        if (fragmentManager!=null){
            final LoopCriticalDialog loopCriticalDialog = new LoopCriticalDialog(scoreBean, "立即翻倍");
            loopCriticalDialog.setCancelable(false);
            loopCriticalDialog.setListener(listener);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(loopCriticalDialog, "");
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    //循环弹窗
    public static void showLoopDialog(Context context, int score, boolean isActive) {
        // Returns quietly on a null context. Any other context must be a BaseActivity, because the
        // reward video and the fragment manager both get it through a cast that throws
        // ClassCastException for other types.
        if (context == null) return;
        // The button reads "继续获得" and the dialog displays the given score. isActive is passed
        // unchanged to every later round of the chain.
        final ScoreChangeTipDialog scoreChangeTipDialog = new ScoreChangeTipDialog(score, "继续获得", isActive);
        scoreChangeTipDialog.setCancelable(false);
        scoreChangeTipDialog.setListener(new ScoreChangeTipDialog.Listener() {
            @Override
            public void onConfirm() {
                //奖励视频，奖励随机积分
                MediaPlayerUtil.showRewardVideoAd((BaseActivity) context, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // This local score shadows the int parameter. It holds the amount
                        // ScoreManager.addRandomScore returns for this round, and only this value
                        // feeds both the report and the next dialog.
                        double score = ScoreManager.getInstance().addRandomScore((BaseActivity) context);
                        // The amount is sent as its decimal string, so 37.5 becomes "37.5". It is
                        // always reported under ScoreModel.ID_ADD_SCORE_4 with TYPE_SCORE_1,
                        // whatever started the chain.
                        ScoreModel.getInstance().addScore(context, ScoreModel.ID_ADD_SCORE_4, String.valueOf(score), ScoreModel.TYPE_SCORE_1, new ScoreModel.ResultCallback() {
                            @Override
                            public void call(ScoreBean bean) {
                                // The returned ScoreBean is ignored. The next round shows the
                                // local amount cut to int, so 37.5 shows as 37. Because the next
                                // round starts only inside this callback, the chain stops if
                                // addScore never calls back.
                                showLoopDialog(context, (int) score, isActive);
                            }
                        });
                    }
                });
            }

            // Cancel grants nothing and starts no round, which is how the user ends the chain from
            // this dialog.
            @Override
            public void onCancel() {

            }
        });
        // Each round adds a new dialog instance to the activity's manager; nothing here removes
        // the earlier ones.
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(scoreChangeTipDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same loop dialog for a reward the server reports as a double; the shown value is truncated
     * to int as in the int form.
     */
    public static void showLoopDialog(Context context, double score, boolean isActive) {
        showLoopDialog(context, (int) score, isActive);
    }

    /**
     * Coin loop dialog for callers that hold an activity and its FragmentManager; the int form
     * commits on the same activity's manager.
     */
    public static void showLoopDialog(Activity activity, FragmentManager fragmentManager, double score) {
        // Passing the Activity selects the Context/int overload with isActive fixed to false. That
        // overload casts the activity to BaseActivity, so any other activity type throws
        // ClassCastException.
        showLoopDialog(activity, (int) score, false);
    }

    //暴击奖励：循环弹窗
    public static void showCriticalLoopDialog(Activity activity, ScoreBean scoreBean, String id) {
        // A null activity returns without showing anything. Otherwise the activity must be a
        // BaseActivity, because the casts for the video and for the manager throw for other types.
        if (activity == null) return;
        // Only this first round uses the critical-hit dialog built from the caller's ScoreBean.
        // Every later round falls back to the plain score dialog from showLoopDialog.
        final LoopCriticalDialog criticalDialog = new LoopCriticalDialog(scoreBean, "继续获得");
        criticalDialog.setCancelable(false);
        criticalDialog.setListener(new LoopCriticalDialog.Listener() {
            @Override
            public void onConfirm() {
                //奖励视频，奖励随机积分
                MediaPlayerUtil.showRewardVideoAd((BaseActivity) activity, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        double score = ScoreManager.getInstance().addRandomScore((BaseActivity) activity);
                        // Only this first reward is reported under the caller's id. Rounds after
                        // it go through showLoopDialog, which reports under
                        // ScoreModel.ID_ADD_SCORE_4.
                        ScoreModel.getInstance().addScore(activity, id, String.valueOf(score), ScoreModel.TYPE_SCORE_1, new ScoreModel.ResultCallback() {
                            @Override
                            public void call(ScoreBean bean) {
                                // Continues the chain with isActive false and the random amount
                                // cut to int, so 8.6 shows as 8.
                                showLoopDialog(activity, (int) score, false);
                            }
                        });
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = ((BaseActivity) activity).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(criticalDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    //循环弹窗
    public static void showActiveLoopDialog(Context context, int score) {
        // Follows the same null and BaseActivity rules as showLoopDialog. isActive is fixed to
        // true, and the starting score affects only what the first dialog displays.
        if (context == null) return;
        final ScoreChangeTipDialog scoreChangeTipDialog = new ScoreChangeTipDialog(score, "继续获得", true);
        scoreChangeTipDialog.setCancelable(false);
        scoreChangeTipDialog.setListener(new ScoreChangeTipDialog.Listener() {
            @Override
            public void onConfirm() {
                //奖励视频，奖励活跃度
                MediaPlayerUtil.showRewardVideoAd((BaseActivity) context, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // Each rewarded video adds an amount of 1 under
                        // ActiveModel.TYPE_SCORE_WELFARE_VIDEO through ActiveModel, instead of a
                        // random score through ScoreModel.
                        ActiveModel.getInstance().addActiveCheckLogin(context, ActiveModel.TYPE_SCORE_WELFARE_VIDEO, 1, true, new ActiveModel.AddActiveCallBack() {
                            @Override
                            public void call(ActiveBean bean) {
                                // Every later round displays 1, matching the amount just added,
                                // whatever score the first dialog showed.
                                showActiveLoopDialog(context, 1);
                            }
                        });
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(scoreChangeTipDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns the same instance it added. Because the commit is only queued, that instance may not
     * be attached yet when this method returns.
     */
    public static DisclaimerDialog showDisclaimerDialog(FragmentManager fragmentManager, DisclaimerDialog.OnAgreeListener onAgreeListener) {
        final DisclaimerDialog disclaimerDialog = new DisclaimerDialog();
        disclaimerDialog.setCancelable(false);
        disclaimerDialog.setOnAgreeListener(onAgreeListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(disclaimerDialog, "");
        fragmentTransaction.commitAllowingStateLoss();

        return disclaimerDialog;
    }

    /**
     * The listener is set before the commit, so it is already in place by the time the dialog is
     * added.
     */
    public static void showPermissionsTipDialog(FragmentManager fragmentManager, PermissionsTipDialog.Listener listener) {
        final PermissionsTipDialog disclaimerDialog = new PermissionsTipDialog();
        disclaimerDialog.setCancelable(false);
        disclaimerDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(disclaimerDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * The exit prompt takes DisclaimerDialog's OnAgreeListener type. Like showDisclaimerDialog, it
     * returns the instance it added, which may not be attached yet.
     */
    public static ExitAppTipDialog showExitAppTipDialog(FragmentManager fragmentManager, DisclaimerDialog.OnAgreeListener onAgreeListener) {
        final ExitAppTipDialog disclaimerDialog = new ExitAppTipDialog();
        disclaimerDialog.setCancelable(false);
        disclaimerDialog.setOnAgreeListener(onAgreeListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(disclaimerDialog, "");
        fragmentTransaction.commitAllowingStateLoss();

        return disclaimerDialog;
    }

    /**
     * signCount and the three flags go straight into the dialog's constructor; this method checks
     * none of them.
     */
    public static void showSignInDialog(FragmentManager fragmentManager, int signCount, boolean isSign, boolean isSupSign, boolean isMakeUp, SignInDialog.OnSignInListener listener) {
        SignInDialog signInDialog = new SignInDialog(signCount, isSign, isSupSign, isMakeUp);
        signInDialog.setCancelable(false);
        signInDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(signInDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * No listener is attached, so the caller learns nothing when this dialog closes.
     * showSupSignInResultDialog is the variant that carries a close listener.
     */
    public static void showSignInResultDialog(FragmentManager fragmentManager, SignResultBean bean) {
        final SignInResultDialog signInResultDialog = new SignInResultDialog(bean);
        signInResultDialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(signInResultDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Takes the same SignResultBean as the plain result dialog but adds an OnCloseListener, so a
     * caller can continue its flow once this dialog is closed.
     */
    public static void showSupSignInResultDialog(FragmentManager fragmentManager, SignResultBean bean, SupSignInResultDialog.OnCloseListener onCloseListener) {
        final SupSignInResultDialog signInResultDialog = new SupSignInResultDialog(bean);
        signInResultDialog.setCancelable(false);
        signInResultDialog.setOnCloseListener(onCloseListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(signInResultDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The listener is final only so it can be captured; it is passed directly to the dialog.
     */
    public static void showGiveUpSupSignInDialog(FragmentManager fragmentManager, final GiveUpSupSignInDialog.OnGiveUpListener listener) {
        final GiveUpSupSignInDialog giveUpSupSignInDialog = new GiveUpSupSignInDialog();
        giveUpSupSignInDialog.setCancelable(false);
        giveUpSupSignInDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(giveUpSupSignInDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 7 is the only dialogType that is made non-cancelable; any other value, such as 3, stays
     * cancelable. The type is also passed to the dialog unchanged.
     */
    public static void showChoiceWelfareDialog(FragmentManager fragmentManager, int dialogType) {
        final ChoiceWelfareDialog choiceWelfareDialog = new ChoiceWelfareDialog(dialogType);
        if (dialogType == 7) {
            choiceWelfareDialog.setCancelable(false);
        } else {
            choiceWelfareDialog.setCancelable(true);
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(choiceWelfareDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * The parameter type is BaseActivity, so no cast can fail here. The dialog is added under the
     * tag "RankingResult".
     */
    public static void showRankingResultDialog(BaseActivity context, double score, boolean isWin){
        RankingResultDialog rankingResultDialog = new RankingResultDialog(score, isWin);
        rankingResultDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingResultDialog, "RankingResult");
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * coins, img, name and positon go to the dialog in that order. callBack becomes the dialog's
     * NormalCallBack.
     */
    public static void showRankingHelpDialog(BaseActivity context, int coins, String img,  String name, String positon, NormalCallBack callBack){
        RankingHelpDialog rankingCopyDialog = new RankingHelpDialog(coins,  img, name,positon);
        rankingCopyDialog.setCancelable(true);
        rankingCopyDialog.setNormalCallBack(callBack);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingCopyDialog, "RankingHelp");
        fragmentTransaction.commitAllowingStateLoss();

    }
    /**
     * Passes the same values as showRankingHelpDialog plus rank, but attaches no callback, so
     * closing this dialog reports nothing.
     */
    public static void showRankingHelpResultDialog(BaseActivity context, int coins, String img,  String name, String positon, String rank){
        RankingHelpResultDialog rankingCopyDialog = new RankingHelpResultDialog(coins,  img, name,positon,rank);
        rankingCopyDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingCopyDialog, "RankingHelpResult");
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * welfareCount is passed as a ready-made string. Any formatting is up to the caller.
     */
    public static void showRankingUseRushCardRemindDialog(BaseActivity context, String welfareCount, RankingUseRushCardRemindDialog.Listener callBack){
        RankingUseRushCardRemindDialog rankingCopyDialog = new RankingUseRushCardRemindDialog(welfareCount);
        rankingCopyDialog.setCancelable(true);
        rankingCopyDialog.setListener(callBack);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingCopyDialog, "rankingUseRushCardRemind");
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Unlike the remind variant, this dialog is made non-cancelable, and it takes no data besides
     * the listener.
     */
    public static void showRankingUseRushCardDialog(BaseActivity context,  RankingUseRushCardDialog.Listener callBack){
        RankingUseRushCardDialog rankingCopyDialog = new RankingUseRushCardDialog();
        rankingCopyDialog.setCancelable(false);
        rankingCopyDialog.setListener(callBack);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingCopyDialog, "rankingUseRushCard");
        fragmentTransaction.commitAllowingStateLoss();

    }

    public static void showRankingCopyDialog(BaseActivity context, String key){
        RankingCopyDialog rankingCopyDialog = new RankingCopyDialog(key);
        rankingCopyDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingCopyDialog, "RankingCopy");
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * subTitle and score are both strings and are displayed as the caller formats them.
     */
    public static void showRankingTimeOutDialog(BaseActivity context, String subTitle,String score){
        RankingTimeOutDialog rankingCopyDialog = new RankingTimeOutDialog(subTitle, score);
        rankingCopyDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingCopyDialog, "RankingTimeOut");
        fragmentTransaction.commitAllowingStateLoss();

    }
    /**
     * standard, current and power go to the dialog in that order, all as strings.
     */
    public static void showRankingRushDialog(BaseActivity context, String standard,String current, String power){
        RankingRushDialog rankingCopyDialog = new RankingRushDialog(standard, current, power);
        rankingCopyDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingCopyDialog, "RankingRush");
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * The try also catches the ClassCastException thrown for a context that is not a BaseActivity.
     * A bad context therefore prints a trace and shows nothing instead of crashing.
     */
    public static void showFreeDialog(Context context, String title, String content, CallBack callBack) {
        FreeDialog freeDialog = new FreeDialog(title, content);
        freeDialog.setCancelable(false);
        freeDialog.setListener(callBack);
        try {
            FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(freeDialog, "free_dialog");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The url is not given to the dialog. It is used only when the dialog reports onGetCoin, which
     * opens WebViewActivity with the url in the "url" extra.
     */
    public static void showGetActiveDialog(BaseActivity context, String url, String activity) {
        GetActiveDialog getActiveDialog = new GetActiveDialog( activity);
        getActiveDialog.setCancelable(false);
        getActiveDialog.setListener(new GetActiveDialog.Listener() {
            @Override
            public void onGetCoin() {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",url);
                context.startActivity(intent);

            }
        });

        try {
            FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
            // The tag "free_dialog" is shared with showFreeDialog and showEmulatorDialog, so a
            // lookup by this tag cannot tell these dialogs apart.
            fragmentTransaction.add(getActiveDialog, "free_dialog");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm calls callBack.call with an empty string, and only when callBack is non-null. Cancel
     * has no effect.
     */
    public static void showExchangeTipDialog(Context context,int type, String balance, String title, String content, CallBack callBack) {
        ExchangeTipDialog exchangeTipDialog = new ExchangeTipDialog(type,balance, title,content);
        exchangeTipDialog.setCancelable(false);
        exchangeTipDialog.setListener(new ExchangeTipDialog.Listener() {
            @Override
            public void onConfirm() {
                if(callBack!=null)  callBack.call("");

            }

            @Override
            public void onCancel() {

            }
        });
        // The try covers the BaseActivity cast as well as the commit, so a mismatched context
        // shows nothing.
        try {
            FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(exchangeTipDialog, "exchange_tip");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm goes straight to a reward video, and callBack fires only from onReward. callBack is
     * used without a null check, so it has to be non-null.
     */
    public static void showSimpleAlertDialog(Context context, int coins, String priod, int complateCount, String tip, boolean complete, CallBack callBack) {
        SimpleAlertDialog simpleAlertDialog = new SimpleAlertDialog(coins,priod,complateCount,tip,complete);
        simpleAlertDialog.setCancelable(false);
        simpleAlertDialog.setListener(new SimpleAlertDialog.Listener() {
            @Override
            public void onConfirm() {
                // Here the context is cast to Activity, while the add casts it to BaseActivity.
                // The context therefore has to be a BaseActivity for the dialog to appear at all.
                MediaPlayerUtil.showRewardVideoAd((Activity) context, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        callBack.call(null);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(simpleAlertDialog, "simple_alert");
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Form with an ad scene number. AdManage's reward video takes no scene, so this shows the same
     * dialog and video as the form without it.
     */
    public static void showSimpleAlertDialog(Context context, int coins, String priod, int complateCount, String tip, boolean complete, int adScene, CallBack callBack) {
        showSimpleAlertDialog(context, coins, priod, complateCount, tip, complete, callBack);
    }

    /**
     * Uses the same pattern as showDisclaimerDialog, with the login listener type. The returned
     * instance may not be attached yet.
     */
    public static LoginDisclaimerDialog showLoginDisclaimerDialog(FragmentManager fragmentManager, LoginDisclaimerDialog.LoginOnAgreeListener onAgreeListener) {
        final LoginDisclaimerDialog disclaimerDialog = new LoginDisclaimerDialog();
        disclaimerDialog.setCancelable(false);
        disclaimerDialog.setLoginOnAgreeListener(onAgreeListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(disclaimerDialog, "");
        fragmentTransaction.commitAllowingStateLoss();

        return disclaimerDialog;
    }

    /**
     * The dialog is cancelable, and exchangeCallback receives its events. The returned instance is
     * the one that was added.
     */
    public static ScoreExchangeDialog showScoreExchangeDialog(BaseActivity context, ScoreExchangeDialog.Listener exchangeCallback) {
        final ScoreExchangeDialog scoreExchangeDialog = new ScoreExchangeDialog();
        scoreExchangeDialog.setCancelable(true);
        scoreExchangeDialog.setListener(exchangeCallback);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(scoreExchangeDialog, "");
        fragmentTransaction.commitAllowingStateLoss();

        return scoreExchangeDialog;
    }

    /**
     * Exchange-code dialog without a listener: the dialog itself redeems the code, and nothing is
     * told afterwards.
     */
    public static ScoreExchangeDialog showScoreExchangeDialog(FragmentManager fragmentManager) {
        final ScoreExchangeDialog scoreExchangeDialog = new ScoreExchangeDialog();
        scoreExchangeDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(scoreExchangeDialog, "");
        fragmentTransaction.commitAllowingStateLoss();

        return scoreExchangeDialog;
    }

    /**
     * The hint is built from the critical-hit count before the dialog is created. Its text is
     * fixed at show time and does not follow later changes to the count.
     */
    public static void showGetScoreDialog(BaseActivity context, String content, String url) {
        // num is the position within the current block of ten, so a count of 27 gives 7.
        long num = ScoreManager.getInstance().getCriticalTimes(context) % 10;
        String text;
        // Without a hit record, the hint depends on where the count sits in a cycle of 30.
        // Remainders 0 to 9 point to 10 - num more views for the popular skin; remainders 10 to 29
        // point to the views left until 30 for the limited skin. For example, 7 gives 3, 25 gives
        // 5, and 33 (remainder 3) gives 7.
        if (ScoreManager.getInstance().getHitRecordBean(context)==null){
            // The >= 0 test keeps a negative remainder out of the first branch. A count of -4
            // would take the else branch and show 30 - (-4) = 34.
            if (ScoreManager.getInstance().getCriticalTimes(context) % 30 < 10 && ScoreManager.getInstance().getCriticalTimes(context) % 30 >= 0){
                text = String.format("再观看%d次将直接获得<font color=\"#FFEE00\">“热门皮肤”</font>", (10 - num));
            }else {
                text = String.format("再观看%d次将直接获得<font color=\"#FFEE00\">“限量皮肤”</font>", (30 - (ScoreManager.getInstance().getCriticalTimes(context) % 30)));
            }
        }else {
            // When a hit record exists, the hint always counts toward the limited skin. For
            // example, a count of 12 shows 30 - 12 = 18.
            text = String.format("再观看%d次将直接获得<font color=\"#FFEE00\">“限量皮肤”</font>", (30 - (ScoreManager.getInstance().getCriticalTimes(context) % 30)));
        }
        // content goes first and the computed hint second. The hint includes a font tag around the
        // highlighted skin name.
        SimpleTipDialog scoreExchangeDialog = new SimpleTipDialog(content,text,"");
        scoreExchangeDialog.setCancelable(false);
        scoreExchangeDialog.setListener(new SimpleTipDialog.Listener() {
            @Override
            public void onConfirm() {
                // assistActivity is called on the activity on every confirm, before goToAdView
                // opens the url given to this method.
                AndroidBug54971Workaround.assistActivity(context);
                context.goToAdView(url);
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(scoreExchangeDialog, "score_dialog");
        fragmentTransaction.commitAllowingStateLoss();

    }


    /**
     * Computes the same hint as showGetScoreDialog with identical branches and thresholds. A
     * change to the 10 and 30 limits has to be made in both methods.
     */
    public static void showForecastDialog(BaseActivity context, Product product) {
        long num = ScoreManager.getInstance().getCriticalTimes(context) % 10;
        String text;
        if (ScoreManager.getInstance().getHitRecordBean(context)==null){
            if (ScoreManager.getInstance().getCriticalTimes(context) % 30 < 10 && ScoreManager.getInstance().getCriticalTimes(context) % 30 >= 0){
                text = String.format("再观看%d次将直接获得<font color=\"#FFEE00\">“热门皮肤”</font>", (10 - num));
            }else {
                text = String.format("再观看%d次将直接获得<font color=\"#FFEE00\">“限量皮肤”</font>", (30 - (ScoreManager.getInstance().getCriticalTimes(context) % 30)));
            }
        }else {
            text = String.format("再观看%d次将直接获得<font color=\"#FFEE00\">“限量皮肤”</font>", (30 - (ScoreManager.getInstance().getCriticalTimes(context) % 30)));
        }
        // The dialog receives the hint, the product, and the fixed button label "立即获取".
        ForecastDialog forecastDialog = new ForecastDialog(text,product,"立即获取");
        forecastDialog.setCancelable(false);
        forecastDialog.setListener(new ForecastDialog.Listener() {
            @Override
            public void onConfirm() {
                AndroidBug54971Workaround.assistActivity(context);
                Intent intent = new Intent(context, NavigationWebViewActivity.class);
                intent.putExtra(NavigationWebViewActivity.KEY_URL, product.getItem_url());
                // KEY_INTELLIGENT is true when the product's supply params contain "type" anywhere
                // as a substring, as in "a=1&type=2". A null supply params value throws
                // NullPointerException on confirm.
                intent.putExtra(NavigationWebViewActivity.KEY_INTELLIGENT, product.getSupply_params().contains("type"));
                // Passing null options makes this a plain startActivity from the activity.
                ContextCompat.startActivity(context, intent, null);
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        // Shares the "score_dialog" tag with showGetScoreDialog.
        fragmentTransaction.add(forecastDialog, "score_dialog");
        fragmentTransaction.commitAllowingStateLoss();

    }


    /**
     * Both outcomes finish MainActivity. Cancel only finishes it, while confirm finishes it and
     * then brings the home screen to the front.
     */
    public static void showQuitDialog(MainActivity context) {

        final QuitDialog quitDialog = new QuitDialog();
        quitDialog.setCancelable(true);
        quitDialog.setListener(new QuitDialog.Listener() {
            @Override
            public void onCancel() {
                context.finish();
            }

            @Override
            public void onConfirm() {
                // finish() only schedules the close, so starting the home intent right after it
                // still runs from a live activity.
                context.finish();
                // 跳转到桌面
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                context.startActivity(home);
            }
        });
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(quitDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows a plain SimpleTipDialog with the caller's listener. The cast requires a BaseActivity
     * and is not wrapped in a try.
     */
    public static void showSimpleTipDialog(Context context, String hit, String content, String onceScore, SimpleTipDialog.Listener listener) {
        final SimpleTipDialog simpleTipDialog = new SimpleTipDialog(hit, content,onceScore);
        simpleTipDialog.setCancelable(false);
        simpleTipDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(simpleTipDialog, "simple_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * bean and type are passed unchanged. The dialog is cancelable and reports help actions
     * through onHelpListener.
     */
    public static void showFriendHelpListDialog(BaseActivity context, FriendHelpBean bean, int type, FriendHelpListDialog.OnHelpListener onHelpListener) {
        FriendHelpListDialog dialog = new FriendHelpListDialog(bean, type);
        dialog.setCancelable(true);
        dialog.setOnHelpListener(onHelpListener);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "friend_help_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The url goes to the dialog, and the user's choice comes back through selectListener.
     */
    public static void showSelectMoneyGetDialog(BaseActivity context, String url, SelectMoneyGetDialog.OnSelectListener selectListener) {
        SelectMoneyGetDialog dialog = new SelectMoneyGetDialog(url);
        dialog.setCancelable(true);
        dialog.setOnSelectListener(selectListener);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "SelectMoneyGetDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The GoodsBean.item goes to the dialog as given. The dialog is cancelable and has no
     * listener.
     */
    public static void showPropertyInfoDialog(Context context, GoodsBean.item item) {
        PropertyDialog dialog = new PropertyDialog(item);
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "property_info_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The result list is handed to the dialog as given. The dialog is cancelable and has no
     * listener.
     */
    public static void showDrawResultDialog(Context context, List<RewardItemBean> dataList) {
        DrawResultDialog dialog = new DrawResultDialog(dataList);
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "draw_result_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The dialog is made non-cancelable and reports through the caller's listener.
     */
    public static void showDrawLotteryResultDialog(Context context, List<LastDrawRecordBean.Item> itemList, DrawLotteryResultDialog.Listener listener) {
        DrawLotteryResultDialog dialog = new DrawLotteryResultDialog(itemList);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "draw_lottery_result_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Uses the tag "draw_result_dialog", the same one showDrawResultDialog uses, even though this
     * is the new-user welfare dialog.
     */
    public static void showSvgaNewUserWelfareDialog(Context context, NewUserWelfareDialog.Listener listener) {
        NewUserWelfareDialog dialog = new NewUserWelfareDialog();
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "draw_result_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The tag "dialog" is shared by this and several other helpers, so a lookup by that tag cannot
     * pick out any one of them.
     */
    public static void showSvgaUseRushCardDialog(Context context, String from, int totalCount, int canUseCount, UseRushCardDialog.Listener listener) {
        UseRushCardDialog dialog = new UseRushCardDialog(from, totalCount, canUseCount);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showSvgaRankingEndDialog(Context context, String msg, String urlAddress, String position, RankingEndDialog.Listener listener) {
        RankingEndDialog dialog = new RankingEndDialog(msg, urlAddress, position);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showSvgaDrawResultDialog(Context context, String animUrl, SvgaDrawResultDialog.Listener listener) {
        SvgaDrawResultDialog dialog = new SvgaDrawResultDialog(animUrl);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * All eight strings are passed straight to the dialog in this order, with the before values
     * ahead of the after values.
     */
    public static void showRankingUpDialog(Context context, String msg, String processType, String positionBefore, String positionAfter, String scoreBefore, String scoreAfter, String err1Msg, String err2Msg, RankingUpDialog.Listener listener){
        RankingUpDialog dialog = new RankingUpDialog(msg,processType,positionBefore,positionAfter,scoreBefore,scoreAfter,err1Msg,err2Msg);
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showFloorUpDialog(Context context, FloorUpDialog.Listener listener) {
        FloorUpDialog dialog = new FloorUpDialog();
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The String bean is passed to the dialog unchanged. The dialog is cancelable and uses the
     * caller's listener.
     */
    public static void showExitRankingDialog(Context context, String bean, ExitRankingDialog.Listener listener) {
        ExitRankingDialog dialog = new ExitRankingDialog(bean);
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "exit_ranking_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The dialog is made non-cancelable, and its only data is the listener.
     */
    public static void showCompoundFailDialog(Context context,  CompoundFailDialog.Listener listener) {
        CompoundFailDialog dialog = new CompoundFailDialog();
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "compound_fail");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * isTop is passed to the dialog along with the title and content.
     */
    public static void showExitRankingInTenDialog(Context context, String title, String content, boolean isTop, ExitRankingInTenDialog.Listener listener) {
        ExitRankingInTenDialog dialog = new ExitRankingInTenDialog(title, content, isTop);
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "exit_ranking_dialog_in_ten");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showNoExchangeRecordDialog(Context context) {
        NoExchangeRecordDialog dialog = new NoExchangeRecordDialog();
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "no_exchange_record");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showWarnRankingStrongDialog(Context context, TowerPopEntity bean, final WarnRankingStrongDialog.Listener listener) {
        WarnRankingStrongDialog dialog = new WarnRankingStrongDialog(bean);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "warn_ranking_strong_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Uses the tag "no_exchange_record", the same one showNoExchangeRecordDialog uses.
     */
    public static void showRanking20PrizeDialog(Context context, String title, int ranking, int goodId, Ranking20PrizeDialog.Listener listener) {
        Ranking20PrizeDialog dialog = new Ranking20PrizeDialog(title, ranking, goodId);
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "no_exchange_record");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The dialog is made non-cancelable. Its listener is what hands back the chosen prize, as
     * showCriticalLoopPidDialog relies on.
     */
    public static void showCritical30PrizeDialog(Context context, Product product, Critical30PrizeDialog.Listener listener) {
        Critical30PrizeDialog dialog = new Critical30PrizeDialog(product);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "critical_30_prize");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The 30th critical hit offers a high-price product; confirming it opens the exchange form
     * (type 5) for that product, the skin form when Constant.IS_SKIN, the goods form otherwise.
     */
    public static void showCriticalLoopPidDialog(BaseActivity activity, Product product) {
        // The lambda's prize is the value the dialog passes back, and that value, not the product
        // argument, goes to the exchange screen.
        showCritical30PrizeDialog(activity, product, prize -> {
            // Constant.IS_SKIN is read when the user confirms, not when the dialog is shown.
            if (Constant.IS_SKIN) {
                // Both branches pass the same remaining arguments after type 5; only the activity
                // class differs.
                SkinExchangeInfoActivity.start(activity, 5, prize, false, "");
            } else {
                EntityExchangeInfoActivity.start(activity, 5, prize, false, "");
            }
        });
    }

    public static void showRankingUnder20Dialog(Context context, String ranking, RankingUnder20Dialog.Listener listener) {
        RankingUnder20Dialog dialog = new RankingUnder20Dialog(ranking);
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "ranking_under_20");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Both beans and isActive go to the dialog, which is cancelable and uses the caller's
     * listener.
     */
    public static void showCriticalPrizeDialog(Context context, GetHitBean hitBean, ScoreBean scoreBean, boolean isActive, CriticalPrizeDialog.Listener listener) {
        CriticalPrizeDialog dialog = new CriticalPrizeDialog(hitBean, scoreBean, isActive);
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "critical_prize");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showInviteDialog(Context context, InviteDialog.Listener listener) {
        InviteDialog dialog = new InviteDialog();
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "invite");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The five values are handed to the dialog as given. The tag "invite" is shared with
     * showInviteDialog.
     */
    public static void showInviteInfoDialog(Context context, boolean isSuccess, boolean hasMore, String content, String url, String from, InviteInfoDialog.Listener listener) {
        InviteInfoDialog dialog = new InviteInfoDialog(isSuccess, hasMore, content, url, from);
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "invite");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showInviteListDialog(BaseActivity context, InviteListDialog.Listener listener) {
        InviteListDialog dialog = new InviteListDialog();
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "invite_list_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The context is passed into the dialog's constructor as well as cast to reach the manager.
     */
    public static void showZeroBiddingDialog(Context context, String date, ZeroBiddingDialog.Listener listener) {
        ZeroBiddingDialog dialog = new ZeroBiddingDialog(date, context);
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "bidding_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The context and bean go into the constructor. The dialog is made non-cancelable, like the
     * success variant.
     */
    public static void showZeroBiddingFailureDialog(Context context, BiddingFailureListBean bean, ZeroBiddingFailureDialog.Listener listener) {
        ZeroBiddingFailureDialog dialog = new ZeroBiddingFailureDialog(context, bean);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "bidding_failure_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showZeroBiddingSuccessDialog(Context context, BiddingSuccessListBean bean, ZeroBiddingSuccessDialog.Listener listener) {
        ZeroBiddingSuccessDialog dialog = new ZeroBiddingSuccessDialog(context, bean);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "bidding_success_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showExitCriticalExchangeDialog(Context context, ExitCriticalExchangeDialog.Listener listener) {
        ExitCriticalExchangeDialog dialog = new ExitCriticalExchangeDialog();
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "exit_critical_exchange");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Has the same structure as showGiveUpSupSignInDialog but uses its own listener type. The
     * manager must be non-null.
     */
    public static void showGiveUpSupOneLine(FragmentManager supportFragmentManager, final GiveUpSupOneLine.OnGiveUpListener listener) {
        final GiveUpSupOneLine giveUpSupOneLine = new GiveUpSupOneLine();
        giveUpSupOneLine.setCancelable(false);
        giveUpSupOneLine.setListener(listener);
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(giveUpSupOneLine, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The activity itself is passed into the constructor along with from and bean, and the dialog
     * is made non-cancelable.
     */
    public static void showBindingDialog(BaseActivity context, AccountBean bean, String from, BindingDialog.Listener listener) {
        final BindingDialog bindingDialog = new BindingDialog(context, from, bean);
        bindingDialog.setCancelable(false);
        bindingDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(bindingDialog, "BindingDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * No listener is attached. The dialog gets the activity, the third-party user info and both
     * accounts, and the caller receives no result from here.
     */
    public static void showBindingReplaceDialog(BaseActivity context, ThreePlatformUserInfoEntity threePlatformUserInfo, AccountBean from, AccountBean bean){
        BindingReplaceDialog bindingReplaceDialog = new BindingReplaceDialog(context, threePlatformUserInfo, from, bean);
        bindingReplaceDialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(bindingReplaceDialog, "BindingReplaceDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showBindingAlertDialog(BaseActivity context,  BindingAlertDialog.Listener listener){
        BindingAlertDialog bindingAlertDialog = new BindingAlertDialog();
        bindingAlertDialog.setCancelable(false);
        bindingAlertDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        // Adds the dialog under "BindingReplaceDialog", the same tag showBindingReplaceDialog
        // uses.
        fragmentTransaction.add(bindingAlertDialog, "BindingReplaceDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showOpenNoticeDialog(BaseActivity context,  OpenNoticeDialog.Listener listener){
        OpenNoticeDialog bindingAlertDialog = new OpenNoticeDialog();
        bindingAlertDialog.setCancelable(false);
        bindingAlertDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(bindingAlertDialog, "OpenNoticeDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The try covers the cast, so a context that is not a BaseActivity prints a trace and shows
     * nothing.
     */
    public static void showEmulatorDialog(Context context, EmulatorDialog.Listener listener) {
        EmulatorDialog dialog = new EmulatorDialog();
        dialog.setCancelable(false);
        dialog.setListener(listener);
        try {
            FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(dialog, "free_dialog");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null manager returns without showing anything. msg and nickName go to the dialog as given.
     */
    public static void showCarRunNoticeDialog(FragmentManager fragmentManager, String msg,String nickName,FreeCarRunNoticeDialog.Listener listener) {
        if (fragmentManager!=null){
            FreeCarRunNoticeDialog carRunNoticeDialog = new FreeCarRunNoticeDialog(msg, nickName);
            carRunNoticeDialog.setCancelable(false);
            carRunNoticeDialog.setListener(listener);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(carRunNoticeDialog, "");
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    /**
     * The dialog is made non-cancelable and has no listener, so how it closes is left to the
     * dialog itself.
     */
    public static void showNotificationDialog(Context context) {
        OpenNotificationDialog dialog = new OpenNotificationDialog();
        dialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "notification_dialog");
        // commitNowAllowingStateLoss runs the add synchronously, so the dialog fragment is
        // attached when this method returns. It throws IllegalStateException if called while the
        // manager is already executing transactions.
        fragmentTransaction.commitNowAllowingStateLoss();
    }
}
