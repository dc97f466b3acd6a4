/*
 * Robolectric UI tests that drive the app's order flows end to end against a backend started from
 * a JSON data file. Each test starts on a richer account and works through helpers that tap views,
 * wait for screens and read on-screen texts. It moves the backend's clock to open new build slots,
 * end sessions or let pieces expire. The helpers build on one another: active() buys activity,
 * exchange() buys a catalogue product, openRanking() opens that product's session from the
 * records, and sessionEnded() builds floors, then ends the session to reach the draw page. Static
 * flags that a test changes are set back after each test.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritania.activity.FragmentCompoundActivity;
import com.pritania.activity.FragmentDrawActivity;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.H5Activity;
import com.pritania.activity.ModifyEntityOrderInfoActivity;
import com.pritania.activity.ModifyMoneyOrderInfoActivity;
import com.pritania.activity.MoneyExchangeInfoActivity;
import com.pritania.activity.OverdueFragmentActivity;
import com.pritania.activity.PhotoViewActivity;
import com.pritania.activity.ModifySkinOrderInfoActivity;
import com.pritania.activity.OrderInfoActivity;
import com.pritania.activity.RankingActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.core.bag.MyBagActivity;
import com.pritania.core.exchange.NewExchangeActivity;
import com.pritania.core.main.MainActivity;
import com.pritania.core.welfare.WelfareFragment;
import com.pritania.config.Constant;
import com.pritania.dialog.FriendHelpListDialog;
import com.pritania.dialog.RankingCopyDialog;
import com.pritania.dialog.RankingRushDialog;
import com.pritania.dialog.SelectMoneyGetDialog;
import com.pritania.dialog.CompoundFailDialog;
import com.pritania.dialog.DrawResultDialog;
import com.pritania.dialog.ExchangeSuccessDialog;
import com.pritania.dialog.ExchangeTipDialog;
import com.pritania.dialog.ExitRankingDialog;
import com.pritania.dialog.FreeDialog;
import com.pritania.dialog.Ranking20PrizeDialog;
import com.pritania.dialog.RankingTimeOutDialog;
import com.pritania.dialog.RankingUseRushCardDialog;
import com.pritania.http.HttpConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import server.BackendStandIn;

/**
 * Orders from the main screen: exchange records, the ranking session, fragment draws, order confirm and edit, the
 * backpack. Each test starts with an account rich enough to exchange a catalogue product.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTestSupport {

    @Before
    public void richAccount() throws Exception {
        // The ranking screen runs endless view animations: frames run only as the clock moves, else idle() never ends.
        ShadowChoreographer.setPaused(true);
        // The running backend is stopped first, so the new one built from the edited file can take
        // over.
        backend.stop();
        // The edited data goes under target/ so the stub file itself stays unchanged. Each replace
        // call matches one exact key-and-value text, including its spacing; if the stub's text
        // differs, that value is simply left as it was.
        Path data = Path.of("target/orders-data.json");
        Files.writeString(data, Files.readString(Path.of("stubs/server/data.json"))
                .replace("\"newUserCoins\": 1000", "\"newUserCoins\": 30000").replace("\"needActive\": 100", "\"needActive\": 10"));
        backend = new BackendStandIn(data).start();
        // HttpConfig holds static base URLs, so they are pointed at the new backend's URLs after
        // every restart.
        HttpConfig.BASE_URL = backend.baseUrl();
        HttpConfig.HOST_PROMISUS = backend.promisusUrl();
    }

    /**
     * Two tests set these static flags to false, and static state can outlive a single test.
     * Setting both back to true after each test keeps the change from reaching later tests.
     */
    @After
    public void skinVariant() {
        Constant.IS_SKIN = true;
        AdConfig.OPEN_AD = true;
    }

    /**
     * Checks the exchange record's row texts and the session it opens. It then checks that backing
     * out of an unbuilt session asks first instead of closing, and that the title's right button
     * opens the rules page.
     */
    @Test
    public void exchangeRecordsListTheOrderAndOpenItsSession() {
        MainActivity main = exchanged();
        NewExchangeActivity records = openRecords(main);
        RecyclerView list = records.findViewById(R.id.rv_ranking_record);
        // texts() joins the row names with spaces, so a single exchanged product gives exactly its
        // own name.
        assertEquals("星河战甲", texts(list, R.id.tv_goods_name_ranking));
        assertEquals("13", texts(list, R.id.tv_ranking_ranking));
        assertEquals("11", texts(list, R.id.tv_count_ranking));
        // The first row is the only exchanged product, so the RankingActivity checked next belongs
        // to it.
        press(row(list, 0));
        RankingActivity ranking = next(records, RankingActivity.class);
        idle(1000);
        assertEquals("NO.13", text(ranking, R.id.tv_my_rank_num));
        assertEquals("本轮剩余次数：10", text(ranking, R.id.tv_ranking_take_count));
        // Back is pressed while the floor count is still zero, so the exit dialog is expected and
        // the activity must still be running.
        press(ranking.findViewById(R.id.iv_title_back));
        idle(300);
        assertNotNull("leaving before a floor is nudged", dialog(ranking, ExitRankingDialog.class));
        assertFalse(ranking.isFinishing());
        press(ranking.findViewById(R.id.tv_title_right));
        H5Activity rules = opened(ranking, H5Activity.class);
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("ranking_rule_jb_game.html"));
    }

    /**
     * guided() leaves 1 floor, and 3 more builds make 4, moving the rank from NO.13 to NO.11. Six
     * more make 10 floors and NO.8. The eleventh build uses up the slot's ten taps, counted from
     * the guide's first.
     */
    @Test
    public void buildingFloorsRaisesCountAndRankUntilTheSlotIsUsedUp() {
        RankingActivity ranking = guided(openRanking(exchanged(), "星河战甲"));
        build(ranking, 3);
        assertEquals("NO.11", text(ranking, R.id.tv_my_rank_num));
        build(ranking, 6);
        assertEquals("10", text(ranking, R.id.tv_my_rank_count));
        assertEquals("NO.8", text(ranking, R.id.tv_my_rank_num));
        // After the last build of the slot, the remaining-count text changes to a countdown that
        // starts with "次数将在", instead of showing a number.
        build(ranking, 1);
        assertTrue(text(ranking, R.id.tv_ranking_take_count).startsWith("次数将在"));
        // The wait of 600 passes the tap guard, so the following press counts as a new tap. It
        // shows the timeout dialog, and the count stays at 11.
        idle(600);
        press(ranking.findViewById(R.id.cl_rank_rush));
        idle(300);
        assertNotNull("the slot's builds are used up", dialog(ranking, RankingTimeOutDialog.class));
        assertEquals("11", text(ranking, R.id.tv_my_rank_count));
    }

    /**
     * 1 guide floor plus 10 builds fill the first slot with 11 floors. Eight hours later a
     * pull-to-refresh shows a fresh slot, and 9 more builds reach 20, which offers the prize.
     * Three days later the session has ended, so opening it goes straight to the draw page. A
     * second product's session then tests the sprint card.
     */
    @Test
    public void twentyFloorsOfferThePrizeTheEndPaysAndTheSprintCardWorksOncePerSession() {
        MainActivity main = exchanged();
        RankingActivity ranking = guided(openRanking(main, "星河战甲"));
        build(ranking, 10);
        // 8 × 3,600,000 ms is eight hours on the backend's clock, the length of one build slot.
        backend.advanceTime(8 * 3_600_000L);
        ((SmartRefreshLayout) ranking.findViewById(R.id.sc_rank_body)).autoRefresh();
        waitUntil("a new slot", () -> text(ranking, R.id.tv_ranking_take_count).equals("本轮剩余次数：10"));
        build(ranking, 9);
        waitUntil("20 floors offer the prize", () -> dialog(ranking, Ranking20PrizeDialog.class) != null);
        Ranking20PrizeDialog prize = dialog(ranking, Ranking20PrizeDialog.class);
        // The prize image loads asynchronously, so the name is read only after the ImageView has a
        // drawable.
        waitUntil("the prize", () -> ((ImageView) prize.requireView().findViewById(R.id.svga_product)).getDrawable() != null);
        assertEquals("月影法师", text(prize.requireView(), R.id.tv_name));
        press(prize.requireView().findViewById(R.id.tv_confirm));
        SkinExchangeInfoActivity form = next(ranking, SkinExchangeInfoActivity.class);
        // The balance is read before the form is sent, so the assertion after the success dialog
        // proves the claim cost nothing.
        double coins = SpScore.getScore();
        fill(form);
        waitUntil("the prize is claimed", () -> dialog(form, ExchangeSuccessDialog.class) != null);
        assertEquals("the prize is free", coins, SpScore.getScore(), 0);
        form.finish();
        // 3 × 86,400,000 ms is three days, enough for this session to be over when it is opened
        // again.
        backend.advanceTime(3 * 86_400_000L);
        RankingActivity ended = openRanking(main, "星河战甲");
        FragmentDrawActivity draw = opened(ended, FragmentDrawActivity.class);
        // 11 + 9 = 20 floors gives place 3 here, and the draw page shows 8 draws for it.
        waitUntil("8 draws for place 3", () -> text(draw, R.id.tv_fragment_draw_count).equals("8"));
        draw.finish();
        // exchange(main, 2) buys the third catalogue product, so "迷彩突击" gets its own fresh
        // session.
        RankingActivity next = openRanking(exchange(main, 2), "迷彩突击");
        TextView rush = next.findViewById(R.id.tv_my_rank_rush);
        // The sprint button gets a left compound drawable only once its state has loaded, so it is
        // pressed only after that.
        waitUntil("the sprint card's state", () -> rush.getCompoundDrawables()[0] != null);
        press(rush);
        waitUntil("the top-3 sprint card", () -> dialog(next, RankingUseRushCardDialog.class) != null);
        press(dialog(next, RankingUseRushCardDialog.class).requireView().findViewById(R.id.rl_confirm));
        // Using the card adds floors. This checks only that the count reached at least 20.
        waitUntil("20 to 50 floors", () -> Integer.parseInt(text(next, R.id.tv_my_rank_count)) >= 20);
        idle(600);
        // A second press in the same session only shows the already-used toast; no dialog opens.
        press(rush);
        assertEquals("本场已使用冲刺卡", ShadowToast.getTextOfLatestToast());
    }

    /** R2 friend help: in the session's last day the notice shows once; the invite is copied, a friend's help is listed and counts a floor. */
    @Test
    public void inTheLastDayFriendsHelpThroughTheCopiedInvite() throws Exception {
        MainActivity main = exchanged();
        // Two days plus one hour moves the clock past the session's start into its last day, where
        // the help notice and the help button appear.
        backend.advanceTime(2 * 86_400_000L + 3_600_000L);
        RankingActivity ranking = openRanking(main, "星河战甲");
        waitUntil("the last day's notice", () -> dialog(ranking, RankingRushDialog.class) != null);
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.tv_onclick_help).getVisibility());
        press(ranking.findViewById(R.id.tv_ranking_help_list));
        waitUntil("the helpers", () -> dialog(ranking, FriendHelpListDialog.class) != null);
        View helpers = dialog(ranking, FriendHelpListDialog.class).requireView();
        assertEquals("已获得助力0次", text(helpers, R.id.tv_num));
        press(helpers.findViewById(R.id.tv_invite));
        waitUntil("the invite", () -> dialog(ranking, RankingCopyDialog.class) != null);
        // The invite copied to the clipboard is text with '*' separators. The part after the first
        // '*' is the queue id that the friend's help call needs.
        String copied = ((ClipboardManager) ranking.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // A second account logs in through the backend's API directly. The token from its JSON
        // reply is what the help call below is made with.
        String friend = call("app/appLogin", "", "wxId=wx-friend&type=1&name=好友小明").get("token").getAsString();
        // Help from another account counts as a floor. Reopening the session then shows a count of
        // 1, without any tap in the app.
        call("user_exchange/newFriendHelp", friend, "queueId=" + copied.split("\\*")[1]);
        ranking.finish();
        RankingActivity again = openRanking(main, "星河战甲");
        assertEquals("the friend's floor", "1", text(again, R.id.tv_my_rank_count));
        // The notice is expected to stay closed when the session is opened a second time in the
        // same session.
        assertNull("the notice shows once a session", dialog(again, RankingRushDialog.class));
        idle(600);
        press(again.findViewById(R.id.tv_ranking_help_list));
        waitUntil("the helpers", () -> dialog(again, FriendHelpListDialog.class) != null);
        View listed = dialog(again, FriendHelpListDialog.class).requireView();
        assertEquals("已获得助力1次", text(listed, R.id.tv_num));
        assertEquals("好友小明", texts((RecyclerView) listed.findViewById(R.id.rv_help_list), R.id.tv_help_name));
    }

    /**
     * 11 floors give place 8 and 3 draws. Each draw lowers the count and adds a piece (1/9 after
     * the first). Once all 3 are used, the guide for the next session appears. Paying coins then
     * opens a new session at a cost of 6000 and starts it at NO.13.
     */
    @Test
    public void fragmentDrawsLowerTheDrawsShowThePiecesAndCoinsOpenTheNextSession() {
        FragmentDrawActivity draw = sessionEnded(exchanged(), 11);
        assertEquals("3 draws for place 8", "3", text(draw, R.id.tv_fragment_draw_count));
        drawOnce(draw);
        waitUntil("the pieces drawn", () -> dialog(draw, DrawResultDialog.class) != null);
        waitUntil("the piece counted", () -> text(draw, R.id.tv_fragment_count).equals("已拥有碎片1/9"));
        drawOnce(draw);
        drawOnce(draw);
        // The guide is shown by adding views to fl_guide, so a non-zero child count means it is
        // up. The press on cl_main below closes it.
        waitUntil("the next-session guide", () -> ((ViewGroup) draw.findViewById(R.id.fl_guide)).getChildCount() > 0);
        press(draw.findViewById(R.id.cl_main));
        // The balance is read just before paying, so the check of coins - 6000 measures only this
        // payment.
        double coins = SpScore.getScore();
        press(draw.findViewById(R.id.rl_pay_coin));
        RankingActivity next = opened(draw, RankingActivity.class);
        assertEquals("新场次开启成功", ShadowToast.getTextOfLatestToast());
        assertEquals(coins - 6000, SpScore.getScore(), 0);
        waitUntil("the new session", () -> text(next, R.id.tv_my_rank_num).equals("NO.13"));
    }

    /** R4, and W7's PhotoViewActivity: a sent order's screenshot opens full screen. */
    @Test
    public void theNinthPieceMakesAnOrderThatNeedsAnAccountToConfirmAndItsSendingShowsTheScreenshot() {
        MainActivity main = exchanged();
        // sessionEnded(main, 23) builds 1 + 10, then 10 in a second slot, then 2 in a third,
        // making 23 floors. That gives place 2 and 9 draws.
        FragmentDrawActivity draw = sessionEnded(main, 23);
        assertEquals("9 draws for place 2", "9", text(draw, R.id.tv_fragment_draw_count));
        // Nine draws collect all nine pieces, which completes the set and opens the order screen.
        for (int i = 0; i < 9; i++) {
            drawOnce(draw);
        }
        OrderInfoActivity order = opened(draw, OrderInfoActivity.class);
        waitUntil("the order to confirm", () -> text(order, R.id.tv_confirm).equals("确认"));
        // With the account field empty, confirm is refused with the "请输入账号信息" toast, and the order
        // stays unconfirmed.
        assertEquals("no account filled yet", "", text(order, R.id.et_user_account));
        press(order.findViewById(R.id.tv_confirm));
        assertEquals("请输入账号信息", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_user_account)).setText("13800000000");
        idle(600);
        press(order.findViewById(R.id.tv_confirm));
        waitUntil("the order is confirmed", () -> text(order, R.id.tv_confirm).equals("已确认"));
        // A day later, the backend's data for this order includes a screenshot. The sent order's
        // view then gives iv_screen_shot a click listener.
        backend.advanceTime(86_400_000L);   // the operator sends it the next day, with a screenshot
        NewExchangeActivity records = openRecords(main);
        press(row(records.findViewById(R.id.rv_ranking_record), 0));
        OrderInfoActivity sent = next(records, OrderInfoActivity.class);
        waitUntil("the screenshot", () -> sent.findViewById(R.id.iv_screen_shot).hasOnClickListeners());
        press(sent.findViewById(R.id.iv_screen_shot));
        PhotoViewActivity photo = next(sent, PhotoViewActivity.class);
        // The photo pager's adapter data must be a one-item list: the backend's base URL with
        // "miniapp/" replaced by "img/shot.png".
        assertEquals(List.of(backend.baseUrl().replace("miniapp/", "img/shot.png")),
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.viewpager2.widget.ViewPager2) photo.findViewById(R.id.vp_photo)).getAdapter()).getData());
    }

    /** R4: the free car's last square pays 60点券 to an account of the chosen kind; the order's account is edited through the backend. */
    @Test
    public void aMoneyPrizeGoesToTheChosenAccountAndItsOrderIsEdited() {
        // Setting the saved car cell before launch makes the next free move land on the last
        // square, which pays the 60点券 prize.
        com.sw.basiclib.utils.SPUtils.put("car_position", 28);   // a returning player's saved cell
        MainActivity main = launchToMain();
        // Tab 1 holds both the free-car board and the activity purchase used by active().
        press(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view);
        idle(1000);
        press(main.findViewById(R.id.iv_free_go));
        MoneyExchangeInfoActivity claim = opened(main, MoneyExchangeInfoActivity.class);
        ((EditText) claim.findViewById(R.id.et_exchange_info_user_account)).setText("wx10001");
        choose(claim, R.id.tv_item_wx);
        press(claim.findViewById(R.id.rl_exchange_info_confirm));
        waitUntil("the claim", () -> dialog(claim, ExchangeSuccessDialog.class) != null);
        claim.finish();
        RankingActivity ranking = openRanking(main, "60点券");
        press(ranking.findViewById(R.id.iv_change_order));
        ModifyMoneyOrderInfoActivity edit = next(ranking, ModifyMoneyOrderInfoActivity.class);
        waitUntil("the order", () -> text(edit, R.id.et_exchange_info_user_account).equals("wx10001"));
        assertEquals("微信", text(edit, R.id.tv_exchange_info_platform));
        // Opening the payout sheet and confirming without choosing must keep "微信" as the payout
        // kind.
        press(edit.findViewById(R.id.cl_info_platform));   // confirmed without a choice, the kind stays
        waitUntil("the payout kinds", () -> dialog(edit, SelectMoneyGetDialog.class) != null);
        press(dialog(edit, SelectMoneyGetDialog.class).requireView().findViewById(R.id.tv_confirm));
        assertEquals("微信", text(edit, R.id.tv_exchange_info_platform));
        ((EditText) edit.findViewById(R.id.et_exchange_info_user_account)).setText("");
        press(edit.findViewById(R.id.rl_exchange_info_confirm));
        assertEquals("请输入账号信息", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_exchange_info_user_account)).setText("pay@example.com");
        choose(edit, R.id.tv_item_zhifubao);
        press(edit.findViewById(R.id.rl_exchange_info_confirm));
        waitUntil("saved", () -> edit.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        idle(600);
        press(ranking.findViewById(R.id.iv_change_order));
        ModifyMoneyOrderInfoActivity again = next(ranking, ModifyMoneyOrderInfoActivity.class);
        waitUntil("the saved account", () -> text(again, R.id.et_exchange_info_user_account).equals("pay@example.com"));
        assertEquals("支付宝", text(again, R.id.tv_exchange_info_platform));
    }

    /** R4, physical-goods variant: the exchange needs the default address the address page saves; the order's remark is edited. */
    @Test
    public void aPhysicalPrizeGoesToTheDefaultAddressAndItsOrderIsEdited() throws Exception {
        // false selects the physical-goods forms. skinVariant() sets it back to true after the
        // test.
        Constant.IS_SKIN = false;   // the variant flag of physical goods
        MainActivity main = active();
        press(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).view);
        idle(300);
        // The first catalogue product is exchanged here by hand, because exchange() expects the
        // skin form rather than the address form.
        press(child(welfareList(main), 0, R.id.tv_exchange));
        idle(300);
        press(dialog(main, ExchangeTipDialog.class).requireView().findViewById(R.id.tv_confirm));
        EntityExchangeInfoActivity form = next(main, EntityExchangeInfoActivity.class);
        // The form shows its no-address view until the backend has a default address, and confirm
        // is refused while it is shown.
        waitUntil("no address yet", () -> form.findViewById(R.id.tv_info_location_no_data).getVisibility() == View.VISIBLE);
        press(form.findViewById(R.id.rl_exchange_info_confirm));
        assertEquals("请先设置默认地址", ShadowToast.getTextOfLatestToast());
        idle(600);
        press(form.findViewById(R.id.rl_info_location));
        H5Activity page = next(form, H5Activity.class);
        // The address page's URL carries the account token after "token=". The address is then
        // saved through the API with that token, instead of through the web page.
        String token = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().split("token=")[1];
        call("app/user-address/saveUserDefaultAddress", token, "name=张三&telephone=13800000000&address=北京市海淀区一号");
        page.finish();
        // A pause and resume makes the form load the address again from the backend, without
        // leaving the screen.
        getInstrumentation().callActivityOnPause(form);
        getInstrumentation().callActivityOnResume(form);
        waitUntil("the address", () -> text(form, R.id.tv_info_location_str).equals("北京市海淀区一号"));
        assertEquals("张三 13800000000", text(form, R.id.tv_info_location_tel));
        ((EditText) form.findViewById(R.id.et_user_tip)).setText("工作日送货");
        press(form.findViewById(R.id.cb_info_agree));
        press(form.findViewById(R.id.rl_exchange_info_confirm));
        waitUntil("the exchange", () -> dialog(form, ExchangeSuccessDialog.class) != null);
        // 6000 is the product's price. 29000 is the balance the expected value starts from before
        // this exchange.
        assertEquals(29000 - 6000, SpScore.getScore(), 0);
        form.finish();
        RankingActivity ranking = openRanking(main, "星河战甲");
        press(ranking.findViewById(R.id.iv_change_order));
        ModifyEntityOrderInfoActivity edit = next(ranking, ModifyEntityOrderInfoActivity.class);
        waitUntil("the order", () -> text(edit, R.id.et_user_tip).equals("工作日送货") && text(edit, R.id.tv_info_location_str).length() > 0);
        ((EditText) edit.findViewById(R.id.et_user_tip)).setText("周末送货");
        press(edit.findViewById(R.id.rl_exchange_info_confirm));
        waitUntil("saved", () -> edit.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        idle(600);
        press(ranking.findViewById(R.id.iv_change_order));
        ModifyEntityOrderInfoActivity again = next(ranking, ModifyEntityOrderInfoActivity.class);
        waitUntil("the saved remark", () -> text(again, R.id.et_user_tip).equals("周末送货"));
    }

    /**
     * Changes the account and toggles the contact type on the saved skin order. With ads off,
     * saving is expected to happen without a video. Reopening the edit screen must show both
     * changes.
     */
    @Test
    public void editingASkinOrderSavesItThroughTheBackend() {
        RankingActivity ranking = openRanking(exchanged(), "星河战甲");
        press(ranking.findViewById(R.id.iv_change_order));
        ModifySkinOrderInfoActivity edit = next(ranking, ModifySkinOrderInfoActivity.class);
        waitUntil("the order", () -> text(edit, R.id.et_exchange_info_user_account).equals("玩家一号"));
        ((EditText) edit.findViewById(R.id.et_exchange_info_user_account)).setText("玩家二号");
        // The contact type starts as whatever the order held, so the other radio button is
        // pressed. That makes the check below hold either way.
        boolean wasWechat = ((RadioButton) edit.findViewById(R.id.rb_contact_type_weixin)).isChecked();
        press(edit.findViewById(wasWechat ? R.id.rb_contact_type_qq : R.id.rb_contact_type_weixin));
        AdConfig.OPEN_AD = false;   // as an app-store build whose backend turns ads off: saved without a video
        press(edit.findViewById(R.id.rl_exchange_info_confirm));
        waitUntil("saved", () -> edit.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        idle(600);
        press(ranking.findViewById(R.id.iv_change_order));
        ModifySkinOrderInfoActivity again = next(ranking, ModifySkinOrderInfoActivity.class);
        waitUntil("the saved account", () -> text(again, R.id.et_exchange_info_user_account).equals("玩家二号"));
        assertEquals("the contact type switched", !wasWechat, ((RadioButton) again.findViewById(R.id.rb_contact_type_weixin)).isChecked());
    }

    /** R5, and R3's out-of-time pieces: after their 7 days the backpack's 已过期 lists them and opens their set read-only. */
    @Test
    public void theBackpackListsThePiecesOpensTheirSetAndTheOutOfTimeOnes() {
        MainActivity main = exchanged();
        // One draw from an 11-floor session puts exactly one 星河战甲 piece in the backpack.
        drawOnce(sessionEnded(main, 11));
        press(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).view);
        idle(300);
        press(main.findViewById(R.id.rl_mine_bag));
        MyBagActivity bag = next(main, MyBagActivity.class);
        // The first backpack page is waited for by its "0" argument, because its fragment and list
        // appear asynchronously.
        waitUntil("the pieces in 全部", () -> bagPage(bag, "0") != null && texts(bagPage(bag, "0"), R.id.tv_property_name).startsWith("星河战甲碎片X1"));
        press(row(bagPage(bag, "0"), 0));
        FragmentCompoundActivity set = opened(bag, FragmentCompoundActivity.class);
        waitUntil("the set with one piece", () -> texts(set, "张").contains("1张"));
        set.finish();
        bag.finish();
        // 8 days on the clock is past the pieces' 7, so the backpack then shows its out-of-time
        // entry on the right.
        backend.advanceTime(8 * 86_400_000L);   // the pieces' 7 days run out
        idle(600);
        press(main.findViewById(R.id.rl_mine_bag));
        MyBagActivity later = opened(main, MyBagActivity.class);
        waitUntil("the out-of-time entry", () -> later.findViewById(R.id.cl_right).getVisibility() == View.VISIBLE);
        press(later.findViewById(R.id.cl_right));
        OverdueFragmentActivity overdue = next(later, OverdueFragmentActivity.class);
        RecyclerView rows = overdue.findViewById(R.id.rv_overdue_fragment);
        waitUntil("the out-of-time pieces", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals("星河战甲", texts(rows, R.id.tv_fragment_name));
        press(row(rows, 0));
        FragmentCompoundActivity old = next(overdue, FragmentCompoundActivity.class);
        waitUntil("the out-of-time set", () -> texts(old, "张").contains("1张"));
        // The set's out-of-time label must be "过期时间：" followed by the date the overdue row shows.
        assertEquals("过期时间：" + texts(rows, R.id.tv_fragment_date), text(old, R.id.tv_out_time));
    }

    /** R3: a draw once the pieces' days have run out plays the fail animation, whose 确定 then closes the draw page. */
    @Test
    public void aDrawAfterThePiecesRanOutFailsAndClosesThePage() {
        FragmentDrawActivity draw = sessionEnded(exchanged(), 11);
        // Moving the clock past the pieces' 7 days while the draw page is open makes the next draw
        // fail.
        backend.advanceTime(8 * 86_400_000L);
        idle(600);
        press(draw.findViewById(R.id.iv_go_draw));
        // The fail dialog's own view exists only after its animation starts. Each step is checked
        // in turn: the dialog, its view, then a visible cl_main.
        waitUntil("the fail panel", () -> dialog(draw, CompoundFailDialog.class) != null && dialog(draw, CompoundFailDialog.class).getView() != null
                && dialog(draw, CompoundFailDialog.class).requireView().findViewById(R.id.cl_main).getVisibility() == View.VISIBLE);
        press(dialog(draw, CompoundFailDialog.class).requireView().findViewById(R.id.tv_confirm));
        assertTrue(draw.isFinishing());
    }

    /**
     * After one draw, the home tab shows two floating views. After a pause and resume of the main
     * screen, one opens the session (now the draw) and the other opens the piece set.
     */
    @Test
    public void homeFloatsLeadBackToTheDrawsAndThePieces() {
        MainActivity main = exchanged();
        drawOnce(sessionEnded(main, 11));
        press(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).view);
        // A pause and resume makes the main screen reload its state, so the floats reflect the
        // draw just made.
        getInstrumentation().callActivityOnPause(main);
        getInstrumentation().callActivityOnResume(main);
        View goDraw = main.findViewById(R.id.svga_go_draw);
        View pieces = main.findViewById(R.id.svga_puzzle_piece);
        waitUntil("the floats", () -> goDraw.hasOnClickListeners() && pieces.hasOnClickListeners());
        assertEquals(View.VISIBLE, goDraw.getVisibility());
        assertEquals(View.VISIBLE, pieces.getVisibility());
        press(goDraw);
        opened(main, RankingActivity.class);
        press(pieces);
        opened(main, FragmentCompoundActivity.class);
    }

    /** A user's tap on the screen as drawn: its next frame is laid out first (here frames run only as the clock moves). */
    private static void press(View view) {
        // Waiting 100 lets the next frame lay out the view before tap() uses its size and
        // position.
        idle(100);
        tap(view);
    }

    /** The item list of the backpack page showing that type (0 全部, 1 合成, 2 碎片), or null while there is none. */
    private static RecyclerView bagPage(MyBagActivity bag, String type) {
        // Each backpack page is a fragment with a "type" argument. Pages not yet created or
        // without a view are skipped, so null means keep waiting.
        for (Fragment f : bag.getSupportFragmentManager().getFragments()) {
            // requireArguments() throws for a fragment without arguments, so this expects every
            // fragment of the bag to have some.
            if (f.getView() != null && type.equals(f.requireArguments().getString("type"))) {
                return f.requireView().findViewById(R.id.rv_my_property);
            }
        }
        return null;
    }

    /** The next activity of that class started from now on (the app may start others meanwhile, e.g. a draw twice). */
    private static <T extends android.app.Activity> T opened(android.app.Activity from, Class<T> type) {
        // Each poll looks at the activities started so far. Returning false lets waitUntil try
        // again later.
        waitUntil(type.getSimpleName(), () -> {
            // peekNextStartedActivity shows the head of the started queue without removing it. A
            // matching intent is left there for next() to take.
            for (Intent i = shadowOf(from).peekNextStartedActivity(); i != null; i = shadowOf(from).peekNextStartedActivity()) {
                if (i.getComponent().getClassName().equals(type.getName())) {
                    return true;
                }
                // An intent for any other class is removed, so the loop can look at the one behind
                // it.
                shadowOf(from).getNextStartedActivity();
            }
            return false;
        });
        // By now the matching intent is at the head of the queue, which next() then starts as the
        // returned activity.
        return next(from, type);
    }

    /** Goes through the ranking guide, whose last step builds the first floor. */
    private static RankingActivity guided(RankingActivity ranking) {
        // The guide is laid into fl_guide, so its first child appearing means the steps can be
        // tapped.
        waitUntil("the guide", () -> ((ViewGroup) ranking.findViewById(R.id.fl_guide)).getChildCount() > 0);
        press(ranking.findViewById(R.id.cl_ranking_guide0));
        press(ranking.findViewById(R.id.cl_ranking_guide1));
        // The third step's build button is the copy inside fl_guide, not the page's own
        // cl_rank_rush. That tap builds floor 1.
        press(((View) ranking.findViewById(R.id.fl_guide)).findViewById(R.id.cl_rank_rush));
        waitUntil("the guide's floor", () -> text(ranking, R.id.tv_my_rank_count).equals("1"));
        return ranking;
    }

    /**
     * Fills and sends the skin exchange form. The game text is loaded from the backend, so typing
     * waits for it. The agree box must be checked before confirm.
     */
    private static void fill(SkinExchangeInfoActivity form) {
        waitUntil("the game", () -> text(form, R.id.tv_info_game_type).length() > 0);
        ((EditText) form.findViewById(R.id.et_exchange_info_user_account)).setText("玩家一号");
        ((EditText) form.findViewById(R.id.et_exchange_info_user_contact)).setText("123456");
        ((EditText) form.findViewById(R.id.et_exchange_info_user_area)).setText("一区");
        press(form.findViewById(R.id.cb_info_agree));
        press(form.findViewById(R.id.tv_exchange_info_confirm));
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's window; otherwise the same as the View overload.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the build button n times, each after the double-tap guard and once its floor is shown. */
    private static void build(RankingActivity ranking, int n) {
        for (int i = 0; i < n; i++) {
            // The target count is taken before each tap, so the wait knows which floor proves the
            // build landed. From 1 floor, the first tap waits for "2".
            int floors = Integer.parseInt(text(ranking, R.id.tv_my_rank_count)) + 1;
            // 600 passes the screen's double-tap guard, so back-to-back taps each count.
            idle(600);
            press(ranking.findViewById(R.id.cl_rank_rush));
            waitUntil("floor " + floors, () -> text(ranking, R.id.tv_my_rank_count).equals(String.valueOf(floors)));
        }
    }

    /** Opens the session of the product of that name from the exchange records. */
    private RankingActivity openRanking(MainActivity main, String product) {
        NewExchangeActivity records = openRecords(main);
        RecyclerView list = records.findViewById(R.id.rv_ranking_record);
        // The product's index among the joined row names picks the row. This matches adapter
        // positions only while every row up to it is bound and each name has no spaces.
        press(row(list, java.util.Arrays.asList(texts(list, R.id.tv_goods_name_ranking).split(" ")).indexOf(product)));
        RankingActivity ranking = next(records, RankingActivity.class);
        // The rank text starts with "NO." only once the session has loaded from the backend.
        waitUntil("the session", () -> text(ranking, R.id.tv_my_rank_num).startsWith("NO."));
        return ranking;
    }

    /** The main screen after a rich account got 10 activity for coins and exchanged 星河战甲 (6000 coins) from the catalogue. */
    private MainActivity exchanged() {
        // Position 0 of the catalogue's first page is 星河战甲.
        return exchange(active(), 0);
    }

    /** The main screen after a rich account got its 10 activity for coins (活跃度 tab). */
    private MainActivity active() {
        MainActivity main = launchToMain();
        press(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view);
        idle(300);
        // Buys activity with coins through the FreeDialog. With needActive lowered to 10, one
        // purchase reaches the threshold.
        press(main.findViewById(R.id.tv_score_exchange_active));
        idle(300);
        press(dialog(main, FreeDialog.class).requireView().findViewById(R.id.tv_confirm));
        // Activity is cached locally, so waiting for exactly 10 shows that the purchase reply has
        // been stored.
        waitUntil("activity 10", () -> SpActive.getActive() == 10);
        return main;
    }

    /** Picks a payout kind in the platform sheet of a money order screen. */
    private static void choose(FragmentActivity screen, int option) {
        // The wait of 600 lets any earlier tap's guard pass before the sheet is opened.
        idle(600);
        press(screen.findViewById(R.id.cl_info_platform));
        waitUntil("the payout kinds", () -> dialog(screen, SelectMoneyGetDialog.class) != null);
        View sheet = dialog(screen, SelectMoneyGetDialog.class).requireView();
        press(sheet.findViewById(option));
        press(sheet.findViewById(R.id.tv_confirm));
        idle(600);
    }

    /** Exchanges the product at that place of the catalogue's first page (the account has the activity). */
    private MainActivity exchange(MainActivity main, int position) {
        press(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).view);
        idle(300);
        // Each product row has its own exchange button. The tip dialog it opens must be confirmed
        // before the form starts.
        press(child(welfareList(main), position, R.id.tv_exchange));
        idle(300);
        press(dialog(main, ExchangeTipDialog.class).requireView().findViewById(R.id.tv_confirm));
        SkinExchangeInfoActivity form = next(main, SkinExchangeInfoActivity.class);
        fill(form);
        waitUntil("the exchange succeeds", () -> dialog(form, ExchangeSuccessDialog.class) != null);
        // Finishing the form returns control to main, so later helpers start from the main screen.
        form.finish();
        return main;
    }

    /** Builds that many floors on 星河战甲 (the guide's first, then 10 per 8-hour slot), ends the session, opens its draws. */
    private FragmentDrawActivity sessionEnded(MainActivity main, int floors) {
        RankingActivity ranking = guided(openRanking(main, "星河战甲"));
        // The guide already gave floor 1, so floors - 1 more are needed, with at most 10 in the
        // current slot. For 11 that is 10, and the loop below never runs.
        build(ranking, Math.min(floors - 1, 10));
        // Each pass opens a new slot and builds up to 10 more. For 23: left is 12, so 10 are
        // built, then left is 2, so 2 are built, and then the loop stops.
        for (int left = floors - 11; left > 0; left -= 10) {
            backend.advanceTime(8 * 3_600_000L);
            ((SmartRefreshLayout) ranking.findViewById(R.id.sc_rank_body)).autoRefresh();
            waitUntil("a new slot", () -> text(ranking, R.id.tv_ranking_take_count).equals("本轮剩余次数：10"));
            build(ranking, Math.min(left, 10));
        }
        // Three days on is past the session's end, so reopening the session goes to its draw page.
        backend.advanceTime(3 * 86_400_000L);
        RankingActivity ended = openRanking(main, "星河战甲");
        FragmentDrawActivity draw = opened(ended, FragmentDrawActivity.class);
        waitUntil("the draws", () -> text(draw, R.id.tv_fragment_draw_count).length() > 0);
        // Pressing cl_main closes whatever covers the draw page on arrival, so iv_go_draw can be
        // tapped next.
        press(draw.findViewById(R.id.cl_main));
        return draw;
    }

    /** Draws once and waits until the draw count has gone down. */
    private static void drawOnce(FragmentDrawActivity draw) {
        // The expected count is taken before the tap, so a lowered count confirms this draw. A
        // count of 3 waits for "2".
        int left = Integer.parseInt(text(draw, R.id.tv_fragment_draw_count)) - 1;
        idle(600);
        press(draw.findViewById(R.id.iv_go_draw));
        waitUntil("the draw", () -> text(draw, R.id.tv_fragment_draw_count).equals(String.valueOf(left)));
    }

    /**
     * Opens the exchange records from tab 3 and waits until the list has at least one row.
     */
    private NewExchangeActivity openRecords(MainActivity main) {
        press(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).view);
        idle(300);
        press(main.findViewById(R.id.rl_exchange_record));
        NewExchangeActivity records = next(main, NewExchangeActivity.class);
        waitUntil("the records", () -> records.findViewById(R.id.rv_ranking_record) != null
                && ((RecyclerView) records.findViewById(R.id.rv_ranking_record)).getAdapter().getItemCount() > 0);
        return records;
    }

    private static RecyclerView welfareList(FragmentActivity main) {
        // The catalogue page's list is created asynchronously. The wait needs both a found list
        // and a non-empty adapter.
        waitUntil("the catalogue", () -> page(main, 0) != null && page(main, 0).getAdapter().getItemCount() > 0);
        return page(main, 0);
    }

    private static RecyclerView page(FragmentActivity main, int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only WelfareFragments with the wanted "position" argument and a created view match.
            // Other fragments, or ones without a view, give null.
            if (f instanceof WelfareFragment && f.requireArguments().getInt("position") == position && f.getView() != null) {
                return f.requireView().findViewById(R.id.rv_welfare);
            }
        }
        return null;
    }

    /**
     * The row comes from the test support helper; this returns the view with that id inside it.
     */
    private static View child(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /** Every text on the activity's screen that contains the marker, space-separated. */
    private static String texts(android.app.Activity activity, String marker) {
        List<String> out = new ArrayList<>();
        // Walks the whole window from the decor view, so texts in dialogs attached to other
        // windows are not included.
        collect(activity.getWindow().getDecorView(), marker, out);
        return String.join(" ", out);
    }

    private static void collect(View view, String marker, List<String> out) {
        // A TextView whose text contains the marker is added. A ViewGroup is walked into depth
        // first, so the texts come out in layout order.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(marker)) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), marker, out);
            }
        }
    }

    /** The texts of one view id across a list's rows, space-separated. */
    private static String texts(RecyclerView list, int id) {
        // Waiting 100 first lets the list bind its visible rows. Rows without a bound view holder,
        // or without that id, are skipped.
        idle(100);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Unbound rows are left out, so the joined string lists only rows that are on screen.
            if (holder != null && holder.itemView.findViewById(id) != null) {
                out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
            }
        }
        return String.join(" ", out);
    }
}
