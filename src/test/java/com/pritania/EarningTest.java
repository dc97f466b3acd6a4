/*
 * Drives the app's earning features end to end under Robolectric. Each test launches the main
 * screen, taps real views through the click helper, and reads coin and activity balances straight
 * from the backend over HTTP, so the assertions check what the server booked rather than what a
 * label shows. The tests share the support class's backend and clock, and several move the
 * backend's time on by whole days to cross daily limits. Two tests switch the static build variant
 * and one replaces the backend with an ads-off copy; the @After method puts the static switches
 * back. The private helpers at the end find tabs, dialogs and texts, and pause after each tap so
 * the app settles.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pritania.activity.AnswerActivity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.activity.MoneyExchangeInfoActivity;
import com.pritania.activity.OneLineActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.adapter.ChoiceWelfareTabAdapter;
import com.pritania.cache.car.SpCar;
import com.pritania.cache.token.SpToken;
import com.pritania.cache.user.UserInfo;
import com.pritania.common.SignInManager;
import com.pritania.config.APP;
import com.pritania.config.ConfigManager;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.core.main.MainActivity;
import com.pritania.core.user.UserInfoActivity;
import com.pritania.core.user.dialog.BindingDialog;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.dialog.ChoiceWelfareDialog;
import com.pritania.dialog.EnergyDialog;
import com.pritania.dialog.FreeCarRunNoticeDialog;
import com.pritania.dialog.FreeDialog;
import com.pritania.dialog.GameDialog;
import com.pritania.dialog.GiveUpSupSignInDialog;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.dialog.ScoreExchangeDialog;
import com.pritania.dialog.SignInDialog;
import com.pritania.dialog.SignInResultDialog;
import com.pritania.dialog.SimpleAlertDialog;
import com.pritania.dialog.SupSignInResultDialog;
import com.pritania.fragment.FreeCarFragment;
import com.pritania.fragment.FreeFragment;
import com.pritania.fragment.MineFragment;
import com.pritania.fragment.RotateTurkeyFragment;
import com.pritania.fragment.SkinChoiceFragment;
import com.pritania.fragment.SpendMoneyFragment;
import com.pritania.http.HttpConfig;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.SPUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.BackendStandIn;

/**
 * Earning coins and activity points (jobs E1-E12), driven from the main screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningTest extends AppTestSupport {
    /**
     * One day in milliseconds, 86,400,000, passed to backend.advanceTime. Advancing by 2 * DAY
     * leaves one calendar day with no sign-in, which is what the make-up test needs.
     */
    private static final long DAY = 24 * 3600_000L;

    /** E4: the car advances one cell per tap; cell 29 opens the money payout, the next tap wraps to cell 1 and pays it. */
    @Test
    public void freeCarAdvancesAndWrapsFrom29To1() {
        // Stored before launch so the car page starts from it: one tap moves 28 to 29.
        SPUtils.put("car_position", 28);   // a returning player's saved cell
        MainActivity main = launchToMain();
        FreeCarFragment car = tab(main, 1, FreeCarFragment.class);
        click(car.requireView().findViewById(R.id.iv_free_go));
        // Cell 29 opens the payout screen instead of paying activity. peek leaves the intent in
        // the queue, so getNextStartedActivity below can still read and consume it.
        waitUntil("the money payout", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MoneyExchangeInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(29, SPUtils.get("car_position", 0));

        // The second tap wraps from 29 to 1 rather than moving on to 30.
        click(car.requireView().findViewById(R.id.iv_free_go));
        // activity() asks the backend, so this waits until the server has booked the cell's
        // reward, not just until the UI has moved.
        waitUntil("cell 1 pays 1 activity", () -> activity() == 1);
        assertEquals(1, SPUtils.get("car_position", 0));
    }

    /** E4: with ads, the arrow by the car moves it after a notice and a video; refreshing puts the car back at the start. */
    @Test
    public void freeCarArrowMovesAndRefreshResets() {
        // Starting at 3 means one arrow move lands on cell 4, which pays 1 activity.
        SPUtils.put("car_position", 3);   // a returning player's saved cell
        MainActivity main = launchToMain();
        FreeCarFragment car = tab(main, 1, FreeCarFragment.class);
        View right = car.requireView().findViewById(R.id.iv_free_car_right);
        // The arrow is asserted visible because this test runs in the default build, where the
        // @After method leaves AdConfig.OPEN_AD true.
        assertEquals(View.VISIBLE, right.getVisibility());
        click(right);
        // The notice has to be confirmed before the car moves; tapping the arrow alone starts
        // nothing.
        click(shown(main, FreeCarRunNoticeDialog.class).requireView().findViewById(R.id.tv_confirm));
        waitUntil("cell 4 pays 1 activity", () -> activity() == 1);
        assertEquals(4, SPUtils.get("car_position", 0));
        // Lets the move and its follow-up dialogs finish before the refresh tap, so the refresh
        // notice is the only new FreeCarRunNoticeDialog.
        idle(3000);

        click(car.requireView().findViewById(R.id.ll_refresh_ball));
        FreeCarRunNoticeDialog notice = shown(main, FreeCarRunNoticeDialog.class);
        // The refresh notice uses the same dialog class as the move notice, so its text is what
        // tells the two apart.
        assertEquals("刷新后会重置当前进度哦", text(notice, R.id.tv_content));
        click(notice.requireView().findViewById(R.id.tv_confirm));
        // The reset clears the saved cell to 0, and the 1 activity already earned stays booked.
        assertEquals(0, SPUtils.get("car_position", 0));
        assertEquals(1, activity());
    }

    /** E4, E6 without ads (an app-store build whose backend turns ads off): the daily car moves and wheel spins run out. */
    @Test
    public void dailyLimitsWithoutAds() throws Exception {
        // Restarts the backend with ads closed and launches as an app-store build.
        MainActivity main = launchWithoutAds();
        // Uses the app's own counter instead of a fixed count, so the test holds whatever the
        // daily allowance is. It stops with exactly one move left.
        while (SpCar.getCarTimes() > 1) {   // all moves of today but one used
            SpCar.reduceTimes();
        }
        FreeCarFragment car = tab(main, 1, FreeCarFragment.class);
        click(car.requireView().findViewById(R.id.iv_free_go));
        waitUntil("the last move of the day pays", () -> activity() == 1);
        idle(3000);
        click(car.requireView().findViewById(R.id.iv_free_go));
        idle(3000);
        // The refused tap neither moves the car (still on cell 1, reached from the default 0) nor
        // pays a second activity.
        assertEquals("今天次数用完了哦，明天再来吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SPUtils.get("car_position", 0));
        assertEquals(1, activity());

        click(car.requireView().findViewById(R.id.iv_free_go_choujiang));
        LuckyWheelActivity wheel = next(main, LuckyWheelActivity.class);
        // Without ads the extra-spin control is hidden, so the three spins below are all there
        // are.
        assertEquals(View.GONE, wheel.findViewById(R.id.rl_add_time).getVisibility());
        for (int i = 0; i < 3; i++) {
            spin(wheel);
            dismiss(wheel);
        }
        // Snapshot taken after the three spins so any payout from the refused spin would show up
        // as a change.
        double coins = coins();
        click(wheel.findViewById(R.id.tv_rotate));
        assertEquals("次数不足，明天再来吧", text(shown(wheel, FreeDialog.class), R.id.tv_content_0));
        // Longer than a full spin plus payout, so a late payment would be caught by the next
        // assertion.
        idle(5000);
        assertEquals(coins, coins(), 0);
    }

    /** E5: coins -> 10 activity and activity -> 1000 coins on the free-car page; an exchange short of the price is refused. */
    @Test
    public void coinsAndActivityExchangeBothWays() {
        // A fresh account starts with 1000 coins and 0 activity; every expected total below builds
        // on that.
        MainActivity main = launchToMain();
        FreeCarFragment car = tab(main, 1, FreeCarFragment.class);
        // Activity to coins is refused while activity is below 10. Here it is 0, so the refusal
        // dialog shows and the confirm changes nothing.
        click(car.requireView().findViewById(R.id.tv_active_exchange_score));
        assertEquals("活跃度达到10后才可兑换成金币", text(shown(main, FreeDialog.class), R.id.tv_content_0));
        click(dialog(main, FreeDialog.class).requireView().findViewById(R.id.tv_confirm));
        assertEquals(0, activity());

        // Coins to activity costs all 1000 starting coins: 1000 coins become 10 activity, leaving
        // 0 coins.
        click(car.requireView().findViewById(R.id.tv_score_exchange_active));
        click(shown(main, FreeDialog.class).requireView().findViewById(R.id.tv_confirm));
        waitUntil("1000 coins become 10 activity", () -> activity() == 10 && coins() == 0);
        // Closed by hand so the page is uncovered for the next tap.
        shown(main, ScoreChangeTipDialog.class).dismiss();

        click(car.requireView().findViewById(R.id.tv_active_exchange_score));
        click(shown(main, FreeDialog.class).requireView().findViewById(R.id.tv_confirm));
        // The reverse trade takes the 10 activity and pays 1000 coins, restoring the starting
        // balance.
        waitUntil("10 activity become 1000 coins", () -> activity() == 0 && coins() == 1000);
    }

    /** E10: quick coins pays the random reward (500 at 1000 coins or less), quick activity pays 1. */
    @Test
    public void quickCoinsAndQuickActivity() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        // The quick-coins control asks for confirmation in a SimpleAlertDialog before anything is
        // paid.
        click(mine.requireView().findViewById(R.id.iv_add_score));
        click(shown(main, SimpleAlertDialog.class).requireView().findViewById(R.id.tv_confirm));
        // At 1000 coins or fewer the reward is 500, so the total becomes 1500.
        waitUntil("500 coins", () -> coins() == 1500);
        shown(main, ScoreChangeTipDialog.class).dismiss();

        click(mine.requireView().findViewById(R.id.iv_add_active));
        click(shown(main, SimpleAlertDialog.class).requireView().findViewById(R.id.tv_confirm));
        // Quick activity pays a flat 1, regardless of the balance.
        waitUntil("1 activity", () -> activity() == 1);
    }

    /** E1: "继续获得" pays 210-309 coins above 1000 coins and offers the loop again. */
    @Test
    public void coinLoopPaysAndRepeats() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        click(mine.requireView().findViewById(R.id.iv_add_score));
        click(shown(main, SimpleAlertDialog.class).requireView().findViewById(R.id.tv_confirm));
        // Captured before the payment so the second loop dialog can be told apart from this one by
        // identity.
        ScoreChangeTipDialog loop = shown(main, ScoreChangeTipDialog.class);
        waitUntil("500 coins", () -> coins() == 1500);
        // The loop dialog's confirm starts the next round; the balance is then above 1000, so the
        // 210 to 309 band applies.
        click(loop.requireView().findViewById(R.id.rl_confirm));
        // The second check compares instances, so a still-open first dialog does not count as the
        // repeat.
        waitUntil("a second loop", () -> dialog(main, ScoreChangeTipDialog.class) != null && dialog(main, ScoreChangeTipDialog.class) != loop);
        double coins = coins();
        // The bounds are inclusive: 1500 + 210 = 1710 up to 1500 + 309 = 1809.
        assertTrue("paid " + (coins - 1500), coins >= 1500 + 210 && coins <= 1500 + 309);
    }

    /** E3: the activity loop pays 1 activity per round and offers the loop again. */
    @Test
    public void activityLoopPaysAndRepeats() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        click(mine.requireView().findViewById(R.id.iv_add_active));
        click(shown(main, SimpleAlertDialog.class).requireView().findViewById(R.id.tv_confirm));
        // Kept to detect, by identity, that a new loop dialog replaced it.
        ScoreChangeTipDialog loop = shown(main, ScoreChangeTipDialog.class);
        waitUntil("1 activity", () -> activity() == 1);
        click(loop.requireView().findViewById(R.id.rl_confirm));
        // Each confirmed round adds exactly 1, so the second round brings activity to 2.
        waitUntil("one more activity", () -> activity() == 2);
        waitUntil("a second loop", () -> dialog(main, ScoreChangeTipDialog.class) != null && dialog(main, ScoreChangeTipDialog.class) != loop);
    }

    /** E2, E8 wish task: a wish made today pays once (500), and "立即翻倍" pays twice the reward. */
    @Test
    public void wishTaskPaysOnceAndDoubles() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        click(mine.requireView().findViewById(R.id.rl_wish_list));
        EditWishActivity wish = next(main, EditWishActivity.class);
        ((EditText) wish.findViewById(R.id.et_content)).setText("一套新皮肤");
        click(wish.findViewById(R.id.rl_confirm));
        // The edit area hiding is the sign that the backend accepted the wish.
        waitUntil("the wish is made", () -> wish.findViewById(R.id.cl_edit).getVisibility() == View.GONE);
        wish.finish();
        // Called directly so the Mine page re-reads the wish task state after the editor closes.
        mine.onResume();

        click(mine.requireView().findViewById(R.id.rl_wish_list));
        ScoreChangeTipDialog doubleIt = shown(main, ScoreChangeTipDialog.class);
        // The button label shows that this dialog offers doubling rather than another loop.
        assertEquals("立即翻倍", text(doubleIt, R.id.tv_confirm));
        waitUntil("500 coins", () -> coins() == 1500);
        click(doubleIt.requireView().findViewById(R.id.rl_confirm));
        // Doubling pays twice the 500 reward: 1500 + 1000 = 2500.
        waitUntil("1000 more coins", () -> coins() == 2500);

        click(mine.requireView().findViewById(R.id.rl_wish_list));
        // Once paid, the task opens the wish editor again instead of paying, and the balance stays
        // at 2500.
        assertEquals(EditWishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2500, coins(), 0);
    }

    /** E6: a spin pays its prize and uses one of the 3 daily spins; with none left a video earns one more. */
    @Test
    public void luckyWheelSpinsPayAndExtraSpinFollowsTheLimit() {
        MainActivity main = launchToMain();
        FreeCarFragment car = tab(main, 1, FreeCarFragment.class);
        click(car.requireView().findViewById(R.id.iv_free_go_choujiang));
        LuckyWheelActivity wheel = next(main, LuckyWheelActivity.class);
        for (int i = 0; i < 3; i++) {
            // Fresh locals each round so the lambda below can compare against this round's
            // starting balance.
            double coins = coins();
            int activity = activity();
            spin(wheel);
            waitUntil("the prize is paid", () -> coins() > coins || activity() > activity);
            double won = coins() - coins;
            // A spin pays 100, 188 or 288 coins, or 8 activity; any other coin gain fails the test
            // with the amount in the message.
            assertTrue("won " + won, won == 100 || won == 188 || won == 288 || activity() == activity + 8);
            dismiss(wheel);
        }
        // Three spins use up the daily allowance shown on the counter.
        assertEquals("剩余次数：0", text(wheel, R.id.tv_times));
        click(wheel.findViewById(R.id.tv_rotate));
        // With no spins left, the tap offers a video. Confirming it raises the counter to 1 and
        // shows a second dialog saying so.
        click(shown(wheel, FreeDialog.class).requireView().findViewById(R.id.tv_confirm));
        assertEquals("剩余次数：1", text(wheel, R.id.tv_times));
        FreeDialog more = shown(wheel, FreeDialog.class);
        assertEquals("次数+1", text(more, R.id.tv_content_0));
    }

    /** E8: "spin three times" and the share task each pay once a day. */
    @Test
    public void mineTasksPayOnceADay() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        // The task row opens the wheel itself, so the three spins below also complete the task.
        click(mine.requireView().findViewById(R.id.rl_wheel_times));
        LuckyWheelActivity wheel = next(main, LuckyWheelActivity.class);
        for (int i = 0; i < 3; i++) {
            spin(wheel);
            dismiss(wheel);
        }
        wheel.finish();
        // Refreshes the Mine page so its task title shows 3 of 3.
        mine.onResume();
        assertEquals("转三次转盘（3/3）", text(mine, R.id.tv_wheel_times_title));
        double coins = coins();
        click(mine.requireView().findViewById(R.id.rl_wheel_times));
        // The completed wheel task pays 300 coins on the next tap.
        waitUntil("300 coins", () -> coins() == coins + 300);
        dismiss(main);
        // A second claim on the same day shows the already-claimed dialog and pays nothing.
        click(mine.requireView().findViewById(R.id.rl_wheel_times));
        assertEquals("任务奖励已领取，明天再来哦~", text(shown(main, FreeDialog.class), R.id.tv_content_0));
        dismiss(main);

        int activity = activity();
        click(mine.requireView().findViewById(R.id.rl_share));
        // The share task pays 1 activity on its first tap.
        waitUntil("1 activity", () -> activity() == activity + 1);
        dismiss(main);
        // After paying, the share row's action label changes to its done state.
        assertEquals("已完成", text(mine, R.id.tv_share_goto));
        click(mine.requireView().findViewById(R.id.rl_share));
        assertEquals("任务奖励已领取，明天再来哦~", text(shown(main, FreeDialog.class), R.id.tv_content_0));
        // Gives any late second payment time to land before the balance is checked again.
        idle(2000);
        assertEquals(activity + 1, activity());
    }

    /** E8 binding reward: a tourist binds QQ from the Mine task, then claims 888 coins once. */
    @Test
    public void bindingRewardPaysOnce() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        // For an account with no binding, this task row opens the user info screen rather than
        // paying.
        click(mine.requireView().findViewById(R.id.rl_binding_account));
        UserInfoActivity user = next(main, UserInfoActivity.class);
        // Lets the user screen load its account data before the binding row is tapped.
        idle(1000);
        click(user.findViewById(R.id.cl_binding_qq));
        BindingDialog binding = shown(user, BindingDialog.class);
        // The binding dialog shows 1000, the coin figure of the new account.
        assertEquals("1000", text(binding, R.id.tv_coin));
        ((CheckBox) binding.requireView().findViewById(R.id.cb_agree_binding)).setChecked(true);
        click(binding.requireView().findViewById(R.id.tv_confirm));
        // The status label switching to the bound account type shows that the binding reached the
        // backend.
        waitUntil("bound", () -> "QQ".equals(text(user, R.id.tv_binding_status)));
        user.finish();
        mine.onResume();

        // After binding, the Mine row offers the claim instead of the binding step.
        assertEquals("领取", text(mine, R.id.tv_binding_account_goto));
        click(mine.requireView().findViewById(R.id.rl_binding_account));
        // The binding reward is 888 coins on top of the starting 1000.
        waitUntil("888 coins", () -> coins() == 1000 + 888);
        dismiss(main);
        // Once claimed, the whole row is hidden, so it cannot be claimed twice.
        assertEquals(View.GONE, mine.requireView().findViewById(R.id.rl_binding_account).getVisibility());
    }

    /** E9: an empty code is refused; a code revealed on a card pays its coins; an activity code pays its activity once. */
    @Test
    public void exchangeCodeRefusesEmptyAndPays() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        click(mine.requireView().findViewById(R.id.rl_mine_exchange_code));
        ScoreExchangeDialog exchange = shown(main, ScoreExchangeDialog.class);
        click(exchange.requireView().findViewById(R.id.tv_exchange_confirm));
        // An empty code is refused locally with a toast, and the dialog stays open.
        assertEquals("请输入兑换码~", ShadowToast.getTextOfLatestToast());
        assertTrue(exchange.isAdded());

        RecyclerView cards = exchange.requireView().findViewById(R.id.rv_exchange_free_code_get);
        // The backend supplies three code cards; the dialog waits for them to load.
        waitUntil("the cards", () -> cards.getAdapter().getItemCount() == 3);
        // Gives the list time to lay out; findViewHolderForAdapterPosition returns null for items
        // that are not laid out yet.
        idle(500);
        click(cards.findViewHolderForAdapterPosition(0).itemView);
        // The first tap on a card asks for confirmation before its code is revealed.
        click(shown(main, FreeDialog.class).requireView().findViewById(R.id.tv_confirm));
        click(cards.findViewHolderForAdapterPosition(0).itemView);
        // A second tap on a revealed card only hints that the exchange button claims it; nothing
        // is paid yet.
        assertEquals("点击兑换即可获得福利~", ShadowToast.getTextOfLatestToast());
        click(exchange.requireView().findViewById(R.id.tv_exchange_confirm));
        // Card 0's code pays 500 coins: 1000 + 500 = 1500.
        waitUntil("500 coins", () -> coins() == 1500);
        shown(main, ScoreChangeTipDialog.class).dismiss();

        click(mine.requireView().findViewById(R.id.rl_mine_exchange_code));
        ScoreExchangeDialog second = shown(main, ScoreExchangeDialog.class);
        RecyclerView cards2 = second.requireView().findViewById(R.id.rv_exchange_free_code_get);
        waitUntil("the cards", () -> cards2.getAdapter().getItemCount() == 3);
        idle(500);
        // Card 2 of the reopened dialog carries an activity code instead of a coin code.
        click(cards2.findViewHolderForAdapterPosition(2).itemView);
        click(shown(main, FreeDialog.class).requireView().findViewById(R.id.tv_confirm));
        click(cards2.findViewHolderForAdapterPosition(2).itemView);
        click(second.requireView().findViewById(R.id.tv_exchange_confirm));
        waitUntil("10 activity", () -> activity() == 10);
        // Waits past the payout so a repeated booking would raise activity above 10.
        idle(3000);
        assertEquals(10, activity());
    }

    /** E7: day 1 takes one video and pays 288 coins; a second sign-in the same day is refused. */
    @Test
    public void dailySignInPaysOnce() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        click(mine.requireView().findViewById(R.id.iv_mine_sign_in));
        // Day 1 of the week is signed through the sign-in dialog's confirm, which takes one video.
        click(shown(main, SignInDialog.class).requireView().findViewById(R.id.rl_sign_in_confirm));
        shown(main, SignInResultDialog.class);
        // Day 1 pays 288 coins: 1000 + 288 = 1288.
        waitUntil("288 coins", () -> coins() == 1288);
        dismiss(main);

        click(mine.requireView().findViewById(R.id.iv_mine_sign_in));
        click(shown(main, SignInDialog.class).requireView().findViewById(R.id.rl_sign_in_confirm));
        // The same-day retry is refused with a toast, and the balance stays 1288.
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(1288, coins(), 0);
    }

    /** E7: a missed day is made up after 5 videos (day 2 pays 20 activity), or given up, which restarts the week. */
    @Test
    public void makeUpSignInOrGiveItUp() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        click(mine.requireView().findViewById(R.id.iv_mine_sign_in));
        click(shown(main, SignInDialog.class).requireView().findViewById(R.id.rl_sign_in_confirm));
        waitUntil("day 1 signed", () -> coins() == 1288);
        dismiss(main);
        // Skipping two days leaves day 2 unsigned, so the dialog offers a make-up instead of a
        // normal sign-in.
        backend.advanceTime(2 * DAY);

        click(mine.requireView().findViewById(R.id.iv_mine_sign_in));
        SignInDialog sign = shown(main, SignInDialog.class);
        assertEquals("立即补签", text(sign, R.id.tv_sign_in_confirm));
        for (int i = 0; i < 4; i++) {
            // Four of the five make-up videos; each tap counts one view.
            click(sign.requireView().findViewById(R.id.rl_sign_in_confirm));
        }
        // The description counting down to one more view shows that the four views were
        // registered.
        waitUntil("one video to go", () -> text(sign, R.id.tv_sign_desc).contains("再看1次"));
        // Nothing is paid until the fifth view.
        assertEquals(0, activity());
        click(sign.requireView().findViewById(R.id.rl_sign_in_confirm));
        shown(main, SupSignInResultDialog.class);
        // The made-up day is day 2, which pays 20 activity rather than coins.
        waitUntil("day 2 pays 20 activity", () -> activity() == 20);
        dismiss(main);

        // A second gap of two days brings the make-up offer back, this time to be given up.
        backend.advanceTime(2 * DAY);
        click(mine.requireView().findViewById(R.id.iv_mine_sign_in));
        // Giving up opens a confirmation dialog; its close control commits the give-up.
        click(shown(main, SignInDialog.class).requireView().findViewById(R.id.tv_sign_in_give_up_sup));
        click(shown(main, GiveUpSupSignInDialog.class).requireView().findViewById(R.id.tv_close));
        // The sign-in dialog is shown again, now without the give-up dialog on top, for a
        // restarted week.
        waitUntil("a fresh week", () -> dialog(main, SignInDialog.class) != null && dialog(main, GiveUpSupSignInDialog.class) == null);
        idle(1000);
        SignInDialog fresh = dialog(main, SignInDialog.class);
        // A fresh week has no missed day, so the give-up control is hidden.
        assertEquals(View.GONE, fresh.requireView().findViewById(R.id.tv_sign_in_give_up_sup).getVisibility());
    }

    /**
     * E7, E11: a week of sign-in. Each day needs its views (day 5: 10 views today in all, counted across today's sign-ins);
     * day 5 pays its gift, day 6 opens the money payout, day 7 the skin choice (SkinChoiceFragment pages).
     */
    @Test
    public void signInWeekNeedsEachDaysVideos() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        for (int day = 1; day <= 4; day++) {
            // Day 1 is signed without advancing time; each later day moves the backend on one day.
            backend.advanceTime(day > 1 ? DAY : 0);
            click(mine.requireView().findViewById(R.id.iv_mine_sign_in));
            click(shown(main, SignInDialog.class).requireView().findViewById(R.id.rl_sign_in_confirm));
            shown(main, SignInResultDialog.class);
            dismiss(main);
        }
        // Over days 1 to 4 the coins grow by 288 + 888 and activity by 20 + 50 = 70.
        waitUntil("days 1-4 paid", () -> coins() == 1000 + 288 + 888 && activity() == 20 + 50);

        backend.advanceTime(DAY);
        click(mine.requireView().findViewById(R.id.iv_mine_sign_in));
        SignInDialog sign = shown(main, SignInDialog.class);
        // The loop counter starts at 5, the view count carried into the day. Five taps bring it to
        // 9, and the tenth view is taken below.
        for (int views = 5; views < 10; views++) {
            click(sign.requireView().findViewById(R.id.rl_sign_in_confirm));
        }
        waitUntil("one view to go", () -> text(sign, R.id.tv_sign_desc).startsWith("观看1次视频"));
        // Day 5 pays nothing until the last view is in.
        assertEquals(1000 + 288 + 888, coins(), 0);
        click(sign.requireView().findViewById(R.id.rl_sign_in_confirm));
        shown(main, SignInResultDialog.class);
        // Day 5 pays 300 coins and 10 activity: 70 + 10 = 80.
        waitUntil("day 5 pays its gift", () -> coins() == 1000 + 288 + 888 + 300 && activity() == 80);
        dismiss(main);

        backend.advanceTime(DAY);
        click(mine.requireView().findViewById(R.id.iv_mine_sign_in));
        SignInDialog six = shown(main, SignInDialog.class);
        // Day 6 needs two views; the second one opens the money payout screen.
        click(six.requireView().findViewById(R.id.rl_sign_in_confirm));
        click(six.requireView().findViewById(R.id.rl_sign_in_confirm));
        waitUntil("the money payout", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MoneyExchangeInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        backend.advanceTime(DAY);
        // Cleared by hand because the key it resets is kept per device day, which the backend's
        // clock does not move.
        SignInManager.getInstance().setStatusReceive6Days(0);   // the device's next day: that key is per day
        click(mine.requireView().findViewById(R.id.iv_mine_sign_in));
        SignInDialog seven = shown(main, SignInDialog.class);
        // Eight views, counted 13 to 20, finish day 7 and open the skin choice dialog.
        for (int views = 13; views <= 20; views++) {
            click(seven.requireView().findViewById(R.id.rl_sign_in_confirm));
        }
        ChoiceWelfareDialog choice = shown(main, ChoiceWelfareDialog.class);
        ViewPager2 pages = choice.requireView().findViewById(R.id.vp_choice_skin);
        // The pager's adapter is set after the dialog's view exists, so it is waited for.
        waitUntil("the skin pages", () -> pages.getAdapter() != null);
        // The current page's fragment comes from the adapter so its skin list can be reached.
        SkinChoiceFragment page = ((ChoiceWelfareTabAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        RecyclerView skins = page.requireView().findViewById(R.id.rv_choice_skin);
        waitUntil("the skins", () -> skins.getAdapter() != null);
        click(choice.requireView().findViewById(R.id.tv_choice_skin_confirm));
        // Confirming with no skin selected is refused with a toast.
        assertEquals("请选择一种奖品", ShadowToast.getTextOfLatestToast());
        // Lets the skin list lay out so its first view holder exists.
        idle(500);
        click(skins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_root));
        click(choice.requireView().findViewById(R.id.tv_choice_skin_confirm));
        // A selected skin and a confirm open the skin exchange screen.
        assertEquals(SkinExchangeInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * E11: the turkey variant (ConfigManager.app SpendMoneyBecomeRichestMan31, ads off): a stop on the bird pays what the
     * stop button would at that moment of the turn (nothing at 0.8 of it, coins at its end), 5 plays a day.
     */
    @Test
    public void turkeyGamePaysAndAllowsFivePlays() throws Exception {
        // Must be set before launch, because the main screen builds its tabs from the variant.
        ConfigManager.app = APP.SpendMoneyBecomeRichestMan31;
        MainActivity main = launchWithoutAds();
        RotateTurkeyFragment turkey = tab(main, 1, RotateTurkeyFragment.class);
        ShadowChoreographer.setPaused(true);   // the turn's frames follow the test's clock
        // Plays 0 and 1 stop early and must pay nothing. Plays 2 to 4 stop at the end of the turn.
        // The stop control alternates between the start button and the bird, so both ways of
        // stopping are covered.
        int[] stops = {R.id.btn_game_bird_start, R.id.cy_game_bird, R.id.btn_game_bird_start, R.id.cy_game_bird, R.id.cy_game_bird};
        for (int i = 0; i < 5; i++) {
            click(turkey.requireView().findViewById(R.id.btn_game_bird_start));
            idle(i < 2 ? 300 : 500);   // 0.8 of the 1000 ms turn (it starts on a frame after the tap), or all of it
            click(turkey.requireView().findViewById(stops[i]));
            // The first two plays stop at 0.8 of the turn, which pays nothing and leaves 1000
            // coins.
            if (i < 2) {
                assertEquals("亲,继续努力哈,只要重合就有奖励哦!~", text(shown(main, FreeDialog.class), R.id.tv_content_0));
                assertEquals(1000, coins(), 0);
                dismiss(main);
            } else {
                shown(main, ScoreChangeTipDialog.class).dismiss();
                // Lets the payout settle before the next play starts.
                idle(500);
            }
        }
        // The first win at 1000 coins pays 500, and each of the two later wins pays at least 210,
        // so the threshold is 1000 + 500 + 420 = 1920.
        waitUntil("3 wins", () -> coins() >= 1000 + 500 + 2 * 210);
        // Five plays use up the day's allowance.
        assertEquals("今天剩余次数0次", text(turkey, R.id.tv_game_bird_num));
        click(turkey.requireView().findViewById(R.id.btn_game_bird_start));
        // A sixth start is refused with a dialog.
        assertEquals("今天剩余游戏次数为0，明天再来哦~", text(shown(main, FreeDialog.class), R.id.tv_content_0));
    }

    /** E11: the money-gun variant (ConfigManager.app SpendMoneyBecomeRichestMan39, ads off): the gun takes 50 coins and pays. */
    @Test
    public void moneyGunVariant() throws Exception {
        // Selects the money-gun variant before launch, for the same reason as in the turkey test.
        ConfigManager.app = APP.SpendMoneyBecomeRichestMan39;
        MainActivity main = launchWithoutAds();
        SpendMoneyFragment gun = tab(main, 2, SpendMoneyFragment.class);
        click(gun.requireView().findViewById(R.id.btn_game_bird_start));
        assertEquals("恭喜您 获得钞票500.0", text(shown(main, FreeDialog.class), R.id.tv_content_0));
        // The gun costs 50 coins and pays 500: 1000 - 50 + 500 = 1450.
        assertEquals(1000 - 50 + 500, coins(), 0);
    }

    /** E5 on the 活动 page (FreeFragment) of the default build: 1000 coins become 10 activity. */
    @Test
    public void activityPageExchangesCoinsForActivity() {
        MainActivity main = launchToMain();
        FreeFragment free = tab(main, 2, FreeFragment.class);
        // On the default build's activity page, this control trades all 1000 starting coins for 10
        // activity.
        click(free.requireView().findViewById(R.id.iv_score_exchange_active));
        click(shown(main, FreeDialog.class).requireView().findViewById(R.id.tv_confirm));
        waitUntil("1000 coins become 10 activity", () -> activity() == 10 && coins() == 0);
    }

    /**
     * E11 activity balls (FreeFragment, 活动 tab of the default build): a locked ball opens after a video, a collectable one
     * pays its value once its animation ends, a done one is reset by a video; the sign ball opens with today's sign-in.
     */
    @Test
    public void activityBallsPayTheirValue() {
        MainActivity main = launchToMain();
        FreeFragment free = tab(main, 2, FreeFragment.class);
        // The ball grid is asserted visible because the default build shows it.
        assertEquals(View.VISIBLE, free.requireView().findViewById(R.id.gl_ball).getVisibility());
        View ball3 = free.requireView().findViewById(R.id.cl_item_3);
        // The first tap on a locked ball opens it after a video; the finger mark shows that it can
        // now be collected.
        click(ball3);
        assertEquals(View.VISIBLE, free.requireView().findViewById(R.id.iv_get_finger_3).getVisibility());
        assertEquals(0, activity());
        // The second tap collects ball 3, which pays 3 activity.
        click(ball3);
        waitUntil("ball 3 pays 3 activity", () -> activity() == 3);
        waitUntil("ball 3 is done", () -> free.requireView().findViewById(R.id.iv_complete_3).getVisibility() == View.VISIBLE);
        // A third tap on a finished ball resets it by video, hiding its completed mark.
        click(ball3);
        assertEquals(View.GONE, free.requireView().findViewById(R.id.iv_complete_3).getVisibility());

        click(free.requireView().findViewById(R.id.cl_item_sign));
        // Signing in from the sign ball's dialog is what opens that ball.
        click(shown(main, SignInDialog.class).requireView().findViewById(R.id.rl_sign_in_confirm));
        waitUntil("the sign ball opens", () -> free.requireView().findViewById(R.id.iv_get_finger_sign).getVisibility() == View.VISIBLE);
        dismiss(main);
        click(free.requireView().findViewById(R.id.cl_item_sign));
        // The sign ball also pays 3, on top of ball 3's 3: 6 in all.
        waitUntil("the sign ball pays 3 activity", () -> activity() == 3 + 3);
    }

    /** The variant switches are static: back to the default build for the next test. */
    @After
    public void defaultVariant() {
        // Restores the default variant so a later test does not inherit a switched build.
        ConfigManager.app = APP.HolyTreasureBox;
        // Restores the ad flag to true for the same reason.
        AdConfig.OPEN_AD = true;
    }

    /** E12: the Mine banner opens the mini-games: clock-in takes 12 videos a day, the one-stroke game refills energy by video. */
    @Test
    public void miniGamesFromTheMineBanner() {
        MainActivity main = launchToMain();
        MineFragment mine = tab(main, 3, MineFragment.class);
        // Banner item 4 opens the clock-in screen.
        ClockInActivity clock = banner(main, mine, 4, ClockInActivity.class);
        for (int i = 0; i < 11; i++) {
            click(clock.findViewById(R.id.tv_clock_in));
        }
        // Eleven clock-ins show no dialog; success comes only with the twelfth.
        assertNull(dialog(clock, FreeDialog.class));
        click(clock.findViewById(R.id.tv_clock_in));
        assertEquals("恭喜您 今日打卡成功", text(shown(clock, FreeDialog.class), R.id.tv_content_0));
        dismiss(clock);
        click(clock.findViewById(R.id.tv_clock_in));
        // A clock-in after success is refused with a toast.
        assertEquals("今日已打卡，明天再来哦~", ShadowToast.getTextOfLatestToast());

        // Banner item 2 opens the one-stroke game.
        OneLineActivity oneLine = banner(main, mine, 2, OneLineActivity.class);
        // The one-stroke game starts the day with 5 energy.
        assertEquals("5", text(oneLine, R.id.tv_energy));
        click(oneLine.findViewById(R.id.rl_energy));
        click(shown(oneLine, EnergyDialog.class).requireView().findViewById(R.id.top_btn_video));
        // One energy video adds 1: 5 becomes 6.
        assertEquals("6", text(oneLine, R.id.tv_energy));
    }

    /** E12: a one-stroke round drawn through its figure wins: the level moves on, coins and activity are paid; the next runs out of time. */
    @Test
    public void oneStrokeRoundAdvancesAndPays() {
        MainActivity main = launchToMain();
        OneLineActivity oneLine = banner(main, tab(main, 3, MineFragment.class), 2, OneLineActivity.class);
        // Starting a round costs 1 energy: 5 becomes 4.
        click(oneLine.findViewById(R.id.btPrimary));
        assertEquals("4", text(oneLine, R.id.tv_energy));
        View board = oneLine.findViewById(R.id.one_line_view);
        // The touch mapping below assumes a laid-out square board.
        assertTrue("board shown", board.isShown() && board.getWidth() > 0 && board.getHeight() == board.getWidth());
        int[][] stroke = {{2, 0}, {0, 4}, {4, 4}, {2, 0}};   // level 0's first figure, a triangle (res/raw/one_line.json)
        for (int i = 0; i < stroke.length; i++) {
            // Grid point (x, y) maps to ((x + 1) * w / 6, (y + 1) * w / 6), a 5-point grid with a
            // one-cell margin. On a 600 px board, (2, 0) becomes (300, 100). The first point is
            // ACTION_DOWN and the rest are ACTION_MOVE; the round is won as the stroke closes the
            // triangle, with no ACTION_UP needed.
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    (stroke[i][0] + 1) * board.getWidth() / 6f, (stroke[i][1] + 1) * board.getWidth() / 6f, 0));
        }
        GameDialog result = shown(oneLine, GameDialog.class);
        assertEquals("金币500.0", text(result, R.id.tv_gold));
        assertEquals("活跃度 +1", text(result, R.id.tv_active));
        // Level 0's progress moves to 1 after the win.
        assertEquals(1, UserInfo.getGameLevelDetail(0));
        // A win pays 500 coins and 1 activity.
        assertEquals(1000 + 500, coins(), 0);
        assertEquals(1, activity());
        click(result.requireView().findViewById(R.id.tv_btn1));   // 下一关
        // The next level costs one more energy: 4 becomes 3.
        assertEquals("3", text(oneLine, R.id.tv_energy));
        // Runs the clock past the round's time limit without drawing anything.
        idle(60_000);
        // The timed-out result dialog hides the gold line, and the board is removed.
        assertEquals(View.INVISIBLE, shown(oneLine, GameDialog.class).requireView().findViewById(R.id.tv_gold).getVisibility());
        assertEquals(View.GONE, board.getVisibility());
    }

    /** E12: the quiz from the Mine banner pays for a right answer, not for a wrong one, and refuses answers once the 5 energy are spent;
     * a quiz closed before its questions arrive stays closed. */
    @Test
    public void quizPaysRightAnswersOnly() {
        MainActivity main = launchToMain();
        AnswerActivity answer = banner(main, tab(main, 3, MineFragment.class), 3, AnswerActivity.class);
        // The quiz screen starts with 5 energy for the day.
        assertEquals("今日剩余能量：5", text(answer, R.id.tv_energy));
        LinearLayout options = answer.findViewById(R.id.ll_options);
        // The options are added once the questions come from the backend.
        waitUntil("the first question", () -> options.getChildCount() > 0);
        assertEquals("一年有几个季节？", text(answer, R.id.tv_question));
        click(options.getChildAt(1));   // 四个: right
        // Only the right answer pays: 500 coins.
        waitUntil("the right answer pays", () -> "回答正确，金币+500".equals(ShadowToast.getTextOfLatestToast()));
        click(options.getChildAt(0));   // 上海: wrong
        // A wrong answer pays nothing, and the toast names the correct answer.
        assertEquals("回答错误，正确答案是北京", ShadowToast.getTextOfLatestToast());
        // Three more wrong answers bring the total to five, one energy each.
        for (int wrong : new int[]{1, 0, 0}) {
            click(options.getChildAt(wrong));
        }
        assertEquals("今日剩余能量：0", text(answer, R.id.tv_energy));
        click(options.getChildAt(0));
        assertEquals("今日能量已用完，明天再来哦~", ShadowToast.getTextOfLatestToast());
        // Only the single right answer was paid: 1000 + 500.
        assertEquals(1000 + 500, coins(), 0);
        // The second quiz screen is created and destroyed while this thread holds the backend
        // object's monitor. The idle afterwards lets any reply arrive after the destroy, and the
        // test fails if handling it throws.
        synchronized (backend) {   // a quiz closed before its questions come back: the late reply is dropped
            Robolectric.buildActivity(AnswerActivity.class).setup().pause().stop().destroy();
        }
        idle(1000);
    }

    // ---- helpers

    /** Taps item `position` of the Mine banner and starts the screen it opens. */
    private static <T extends android.app.Activity> T banner(MainActivity main, MineFragment mine, int position, Class<T> type) {
        // bannerPage comes from the support class; the tapped page opens the screen that next()
        // picks up.
        click(bannerPage(mine, position));
        return next(main, type);
    }

    /** Launches as an app-store build (channel meta-data) whose backend turns ads off: the no-ads variant. */
    private MainActivity launchWithoutAds() throws Exception {
        // The package manager's stored ApplicationInfo is edited in place so the app sees the new
        // meta-data.
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        // Marks the launch as an app-store channel build.
        info.metaData.putString("CHANNEL", "huawei");
        // Re-run so the helper reads the changed channel before launch.
        ChannelHelper.init(app);
        Path data = Files.createTempFile("standin", ".json");
        // A plain text replace on the shared data file: every occurrence of "open" with exactly
        // this spacing turns false. The edited copy goes to a temp file, and the checked-in file
        // is left untouched.
        Files.writeString(data, Files.readString(Path.of("stubs/server/data.json")).replace("\"open\": true", "\"open\": false"));
        // The running backend is stopped before a new one is started on the edited data.
        backend.stop();
        backend = new BackendStandIn(data).start();
        // Both base URLs are pointed at the new server; otherwise the app would still call the
        // stopped one.
        HttpConfig.BASE_URL = backend.baseUrl();
        HttpConfig.HOST_PROMISUS = backend.promisusUrl();
        return launchToMain();
    }

    /** Taps the wheel and waits for it to stop. */
    private static void spin(LuckyWheelActivity wheel) {
        // The remaining-spins label changes when a spin is counted, so that change is taken as the
        // wheel having stopped.
        String before = text(wheel, R.id.tv_times);
        click(wheel.findViewById(R.id.tv_rotate));
        waitUntil("the wheel stops", () -> !text(wheel, R.id.tv_times).equals(before));
        // Gives the prize dialog time to open before the caller dismisses it.
        idle(2000);
    }

    /** Clicks tab i of the main screen and returns its page. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MainActivity main, int i, Class<T> type) {
        // the main screen's own tab bar, under its pager: IndexFragment (the turkey build's home page) has one with the same id
        TabLayout tabs = (TabLayout) ((ViewGroup) main.findViewById(R.id.view_pager).getParent()).getChildAt(1);
        // Tapped through the tab's own view, as a user would.
        tap(tabs.getTabAt(i).view);
        idle(1000);
        // Returns the first attached fragment of the wanted type. With two of the same type, the
        // fragment manager's order decides which one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // Fails the test if the tab never attached a page of that type.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** A user's tap on a control with an action (shown, with a size: AppTestSupport.tap), then time past the app's double-tap guard. */
    private static void click(View view) {
        // Fails at once on a view with no listener, where a tap would otherwise quietly do nothing
        // and the test would stall later.
        assertTrue("tapped", view.hasOnClickListeners());
        tap(view);
        idle(600);
    }

    /**
     * Returns the open dialog of this type once its view exists, so callers can use requireView,
     * which throws before the view is created.
     */
    private static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        // Waits for both the dialog and its view; a dialog that has been added may not have
        // created its view yet.
        waitUntil(type.getSimpleName(), () -> dialog(activity, type) != null && dialog(activity, type).getView() != null);
        return dialog(activity, type);
    }

    /** Closes every dialog the activity shows. */
    private static void dismiss(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            }
        }
        // Lets the dismissals complete before the next step looks for dialogs.
        idle(300);
    }

    /**
     * Searches only the activity's own views, not dialog windows, so dialog texts go through the
     * Fragment overload. The lookup throws if the view is missing or is not a TextView.
     */
    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches a fragment's view, such as a dialog's, and needs that view to exist.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Coins are the account's integral field, read as double because Gson turns JSON numbers in a
     * Map into Double.
     */
    private double coins() {
        return ((Number) account().get("integral")).doubleValue();
    }

    /**
     * The activity field is cast to int, so the counts compare exactly in the tests.
     */
    private int activity() {
        return ((Number) account().get("activity")).intValue();
    }

    /** The user's coins and activity as the backend holds them (app/getAccountInfo). */
    private Map<?, ?> account() {
        // Posts an empty JSON body with the app's current token, so it reads the same account the
        // app is logged in as.
        Request request = new Request.Builder().url(backend.baseUrl() + "app/getAccountInfo").header("token", SpToken.getToken())
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        // A new client per call; try-with-resources closes the response after the body is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Gson parses the reply into a Map, and only the resultBody part is returned.
            return (Map<?, ?>) new Gson().fromJson(response.body().string(), Map.class).get("resultBody");
        } catch (Exception e) {
            // Rethrown unchecked so the balance helpers can be called inside waitUntil lambdas.
            throw new RuntimeException(e);
        }
    }
}
