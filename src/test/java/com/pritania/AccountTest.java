/*
 * Robolectric scenarios for the account flows U1–U4: switching login, binding QQ or WeChat,
 * recovering a former tourist account, and inviting friends. Each test launches the app to
 * MainActivity, walks screens and dialogs by tapping views, and waits with waitUntil and idle for
 * asynchronous replies. The platform identity the share SDK returns is set per test and cleared in
 * the @After method. call() reaches the backend directly and reads its JSON replies, both to
 * create the other accounts a scenario needs and to check the server's view after the app acts.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.activity.ShareActivity;
import com.pritania.cache.token.SpToken;
import com.pritania.core.main.MainActivity;
import com.pritania.core.user.FindBackAccountActivity;
import com.pritania.core.user.UserInfoActivity;
import com.pritania.core.user.UserViewModel;
import com.pritania.core.user.dialog.BindingAlertDialog;
import com.pritania.core.user.dialog.BindingDialog;
import com.pritania.core.user.dialog.BindingReplaceDialog;
import com.pritania.dialog.CriticalPrizeDialog;
import com.pritania.dialog.InviteListDialog;
import com.pritania.fragment.MineFragment;
import com.pritania.login.LoginActivity;
import com.pritania.login.LoginDisclaimerDialog;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.enums.LoginPlatform;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Account (U1-U4): switch login, bind QQ / WeChat to the tourist account, recover a former tourist account, share and invite.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {


    @After
    public void forgetPlatformAccounts() {
        // Clears the identities the tests set, so a QQ or WeChat account from one test cannot
        // reach the next.
        UMShareAPI.resetPlatformAccounts();
    }

    /** Mine tab -> the head -> the profile screen. */
    private UserInfoActivity openProfile(MainActivity main) {
        // Taps the head only in a MineFragment; its view must already exist, since requireView()
        // throws otherwise.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                tap(f.requireView().findViewById(R.id.iv_mine_head));
            }
        }
        UserInfoActivity info = next(main, UserInfoActivity.class);
        UserViewModel account = new ViewModelProvider(info).get(UserViewModel.class);
        // The profile's views are filled from this LiveData, so assertions on them wait for its
        // first value.
        waitUntil("the account's data", () -> account.getAccountInfoResult().getValue() != null);
        return info;
    }

    private static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        // Waits for the view as well as the fragment, because callers go on to requireView(),
        // which throws before the view is created.
        waitUntil(type.getSimpleName(), () -> dialog(activity, type) != null && dialog(activity, type).getView() != null);
        return dialog(activity, type);
    }

    protected static void tap(View view) {
        // Pauses before and after each tap to let pending work on the main looper run, so the tap
        // lands on a settled screen and its effects are in place before the next step.
        idle(600);
        AppTestSupport.tap(view);
        idle(300);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        waitUntil(text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Another phone, over the stand-in's HTTP API: an account of that identity (type 1 WeChat, 2 QQ, 3 tourist) holding coins. */
    private String otherPhone(String wxId, int type, String name, int extraCoins) throws Exception {
        // Logs in on the backend as if from another device and then adds extraCoins to that
        // account. With 500 extra the WeChat account later reads 1500, beside this phone's 1000.
        String token = call("app/appLogin", "", "wxId=" + wxId + "&type=" + type + "&name=" + name + "&imgUrl=" + backend.baseUrl() + "img/head.png").get("token").getAsString();
        call("app/takeIntegral", token, "integral=" + extraCoins);
        return token;
    }

    /** U1: the tourist switches to QQ; the agreement must be accepted first (refusing it logs nobody in). */
    @Test
    public void switchToQqNeedsTheAgreement() {
        MainActivity main = launchToMain();
        UserInfoActivity info = openProfile(main);
        assertEquals("未绑定", text(info, R.id.tv_binding_status));
        tap(info.findViewById(R.id.tv_switch_login));
        LoginActivity login = next(info, LoginActivity.class);
        assertEquals("游客登录中", text(login, R.id.tv_user_channel));
        // Already logged in as a tourist, the login screen hides the tourist option.
        assertEquals(View.GONE, login.findViewById(R.id.iv_tourist).getVisibility());

        // The identity the share SDK will return for the next QQ sign-in.
        UMShareAPI.setPlatformAccount(SHARE_MEDIA.QQ, Map.of("uid", "qq-openid-7", "name", "QQ小明", "iconurl", ""));
        tap(login.findViewById(R.id.iv_qq));
        // Refusing the agreement closes the dialog but keeps the login screen open and the tourist
        // login in place, as the next three asserts check.
        tap(shown(login, LoginDisclaimerDialog.class).requireView().findViewById(R.id.tv_disagree));
        assertNull(dialog(login, LoginDisclaimerDialog.class));
        assertFalse(login.isFinishing());
        assertEquals(LoginPlatform.Tourist, SpUser.getUserInfo().getLoginPlatform());

        tap(login.findViewById(R.id.iv_qq));
        tap(shown(login, LoginDisclaimerDialog.class).requireView().findViewById(R.id.tv_agree));
        waitUntil("the QQ login", login::isFinishing);
        // Agreeing in the dialog also ticks the agreement box on the login screen.
        assertTrue(((CheckBox) login.findViewById(R.id.cb_info_agree_login)).isChecked());
        assertEquals("QQ小明", SpUser.getUserInfo().getName());
        assertEquals(LoginPlatform.QQ, SpUser.getUserInfo().getLoginPlatform());
        // The profile screen still behind the login screen already shows the new binding.
        assertEquals("QQ", text(info, R.id.tv_binding_status));
        assertEquals(View.GONE, info.findViewById(R.id.tv_switch_login).getVisibility());
    }

    /** Profile -> bind row -> the binding dialog (agreement first) -> the platform's sign-in. */
    private void bind(UserInfoActivity info, int row) {
        tap(info.findViewById(row));
        BindingDialog binding = shown(info, BindingDialog.class);
        // The first confirm, without the box ticked, must be refused with the agreement toast; the
        // box is then ticked and confirm tapped again.
        tap(binding.requireView().findViewById(R.id.tv_confirm));
        toast("请先阅读并同意《用户协议》《隐私政策》");
        tap(binding.requireView().findViewById(R.id.cb_agree_binding));
        tap(binding.requireView().findViewById(R.id.tv_confirm));
    }

    /** U2: a QQ identity without data takes the tourist account over: same account, same coins, now QQ. */
    @Test
    public void bindingQqMovesTheTouristAccount() throws Exception {
        MainActivity main = launchToMain();
        String token = SpToken.getToken();
        UserInfoActivity info = openProfile(main);
        UMShareAPI.setPlatformAccount(SHARE_MEDIA.QQ, Map.of("uid", "qq-openid-8", "name", "QQ阿福", "iconurl", ""));
        bind(info, R.id.cl_binding_qq);
        toast("绑定成功");
        assertEquals(LoginPlatform.QQ, SpUser.getUserInfo().getLoginPlatform());
        // An unchanged token means the tourist account was kept, not replaced by a new QQ account.
        assertEquals(token, SpToken.getToken());
        assertEquals(1000, SpScore.getScore(), 0);
        assertEquals("QQ", text(info, R.id.tv_binding_status));
        // Logging the QQ identity in afresh on the backend must now return this phone's token.
        assertEquals("the QQ identity now opens this account", token,
                call("app/appLogin", "", "wxId=qq-openid-8&type=2").get("token").getAsString());
    }

    /** U2: a WeChat identity that has data of its own asks which data to keep; keeping this phone's binds over it. */
    @Test
    public void bindingWechatWithDataAsksWhichToKeep() throws Exception {
        MainActivity main = launchToMain();
        String token = SpToken.getToken();
        // Creates a WeChat account holding data of its own, which makes the binding ask which data
        // to keep.
        otherPhone("wx-openid-9", 1, "微信老王", 500);
        UserInfoActivity info = openProfile(main);
        UMShareAPI.setPlatformAccount(SHARE_MEDIA.WEIXIN, Map.of("uid", "wx-openid-9", "name", "微信老王", "iconurl", ""));
        bind(info, R.id.cl_binding_wx);

        BindingReplaceDialog replace = shown(info, BindingReplaceDialog.class);
        View choice = replace.requireView();
        // 1500 for the WeChat account (its extra 500 on top) against 1000 on this phone.
        assertEquals("1500", ((TextView) choice.findViewById(R.id.tv_third_coin)).getText().toString());
        assertEquals("1000", ((TextView) choice.findViewById(R.id.tv_now_coin)).getText().toString());
        assertEquals("不绑定直接登录", ((TextView) choice.findViewById(R.id.tv_confirm)).getText().toString());
        // Chooses this phone's account; the coins stay at 1000 and the WeChat identity is attached
        // to it.
        tap(choice.findViewById(R.id.cl_now_account));
        tap(choice.findViewById(R.id.tv_confirm));
        toast("绑定成功");
        assertEquals(LoginPlatform.Wechat, SpUser.getUserInfo().getLoginPlatform());
        assertEquals(token, SpToken.getToken());
        assertEquals(1000, SpScore.getScore(), 0);
        assertEquals("微信", text(info, R.id.tv_binding_status));
        assertEquals(token, call("app/appLogin", "", "wxId=wx-openid-9&type=1").get("token").getAsString());
    }

    /** U2: a profile the system recreates (a rotation) while the binding dialog is up drops the dialog; the row opens it again. */
    @Test
    public void bindingDialogClosesWhenTheProfileIsRecreated() {
        MainActivity main = launchToMain();
        // Built through a controller rather than by tapping from the Mine tab, so the test can
        // call recreate() on it.
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(main, UserInfoActivity.class)).setup();
        UserViewModel account = new ViewModelProvider(info.get()).get(UserViewModel.class);
        waitUntil("the account's data", () -> account.getAccountInfoResult().getValue() != null);
        tap(info.get().findViewById(R.id.cl_binding_qq));
        shown(info.get(), BindingDialog.class);
        info.recreate();
        idle(600);
        // After recreation the binding dialog must be gone; the next tap proves the row can still
        // open it.
        assertNull(dialog(info.get(), BindingDialog.class));
        tap(info.get().findViewById(R.id.cl_binding_qq));
        shown(info.get(), BindingDialog.class);
    }

    /** U3: the search lists the other tourist account holding data; nothing chosen is refused; the chosen one is logged into. */
    @Test
    public void formerTouristAccountIsRecovered() throws Exception {
        MainActivity main = launchToMain();
        // A tourist account on another device with 234 extra coins, the account the search should
        // find.
        String former = otherPhone("old-device-id", 3, "老玩家", 234);
        UserInfoActivity info = openProfile(main);
        tap(info.findViewById(R.id.tv_find_back_account));
        FindBackAccountActivity find = next(info, FindBackAccountActivity.class);
        tap(find.findViewById(R.id.tv_start_find_back));
        assertEquals(View.VISIBLE, find.findViewById(R.id.cl_finding).getVisibility());
        RecyclerView list = find.findViewById(R.id.rv_find_back);
        // Covers the screen's search delay before polling for the list.
        idle(4000);   // the screen's 3-4 s search
        waitUntil("the found account", () -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, find.findViewById(R.id.cl_find_back_list).getVisibility());
        assertEquals("老玩家", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        tap(find.findViewById(R.id.tv_confirm_find_back));
        // Confirming with no row chosen is refused with this toast.
        toast("请选择一个找回");
        tap(list.getChildAt(0).findViewById(R.id.cl_account));
        waitUntil("the chosen row", () -> ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_account)).isChecked());
        tap(find.findViewById(R.id.tv_confirm_find_back));
        toast("找回成功");
        assertTrue(find.isFinishing());
        assertEquals(former, SpToken.getToken());
        assertEquals("老玩家", SpUser.getUserInfo().getName());
        // 1234 is this account's 1000 plus the 234 added on the other device.
        assertEquals(1234, SpScore.getScore(), 0);
        // After recovery the profile shows the binding alert.
        shown(info, BindingAlertDialog.class);
    }

    /** Index prize countdown -> the critical prize while friends are missing -> the invite page. */
    private ShareActivity openInvitePage(MainActivity main, String invited) {
        tap(main.findViewById(R.id.tv_prize_count_down));
        CriticalPrizeDialog prize = shown(main, CriticalPrizeDialog.class);
        // The button text carries the invite count out of 3, which is how the second visit sees
        // the new friend.
        assertEquals(invited, ((TextView) prize.requireView().findViewById(R.id.tv_confirm)).getText().toString());
        tap(prize.requireView().findViewById(R.id.tv_confirm));
        return next(main, ShareActivity.class);
    }

    /** U4: the invite page shares through the share SDK; a friend who comes in with the invite code marks and fills "my friends". */
    @Test
    public void friendsAreInvitedFromTheSharePage() throws Exception {
        launchToMain();
        // A critical-hit prize is recorded after ten critical videos (ForecastRewardListener / SimpleTipRewardListener,
        // which nothing in the first commit instantiates): recorded here with the request that chain sends.
        call("app/addHitRecord", SpToken.getToken(), "pid=102");
        // Relaunched so the main screen reads the newly recorded prize and shows its countdown.
        MainActivity main = relaunch();
        waitUntil("the prize countdown", () -> main.findViewById(R.id.tv_prize_count_down).getVisibility() == View.VISIBLE);

        ShareActivity share = openInvitePage(main, "邀请好友（0/3）");
        tap(share.findViewById(R.id.rl_share_qq));
        toast("分享成功");
        String friend = otherPhone("friend-phone-id", 3, "好友一号", 1);
        // The friend registers with this user's uid as the invite code.
        call("app/invitedUser", friend, "inviteCode=" + SpUser.getUserInfo().getUid());
        // Closing the page makes openInvitePage below open a new ShareActivity that loads the
        // updated count.
        share.finish();

        ShareActivity again = openInvitePage(main, "邀请好友（1/3）");
        waitUntil("the new-friend mark", () -> again.findViewById(R.id.iv_red_point).getVisibility() == View.VISIBLE);
        tap(again.findViewById(R.id.tv_my_friend));
        // Opening "my friends" clears the new-friend mark.
        assertEquals(View.GONE, again.findViewById(R.id.iv_red_point).getVisibility());
        RecyclerView friends = shown(again, InviteListDialog.class).requireView().findViewById(R.id.rv_list);
        waitUntil("the invited friend", () -> friends.getChildCount() == 1);
        assertEquals("好友一号", ((TextView) friends.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("邀请成功", ((TextView) friends.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }
}
