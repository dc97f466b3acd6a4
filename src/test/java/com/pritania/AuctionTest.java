/*
 * Robolectric tests for the zero-price auction. The user bids through each product's dialog, while
 * rival bids, orders and the passing of days are made directly on the backend over HTTP and with
 * advanceTime. Each test launches to the main screen, opens the auction list and checks outcomes
 * in three places: toasts and dialogs on screen, the coin total in SpScore, and the backend's own
 * replies. Results of a closed auction reach the screen through the app's own timed check, so the
 * looper is advanced by DateUtil.getCountDownBidding seconds after the backend moves a day on.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pritania.core.main.MainActivity;
import com.pritania.core.zero_bidding.ZeroBiddingActivity;
import com.pritania.core.zero_bidding.ZeroBiddingOrderActivity;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.core.zero_bidding.adpter.ZeroBiddingProductAdapter;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingDialog;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingFailureDialog;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingSuccessDialog;
import com.pritania.dialog.ExchangeSuccessDialog;
import com.pritania.dialog.SignInDialog;
import com.pritania.dialog.SimpleAlertDialog;
import com.pritania.util.DateUtil;
import com.sw.basiclib.cache.score.SpScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Zero-price auction (Z1-Z4): bid with coins, claim a won prize, track and hurry the order, the result notices.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionTest extends AppTestSupport {

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), the step advanceTime moves the backend to
     * close the day's auction.
     */
    private static final long DAY = 86_400_000L;

    /** Main screen -> 福利 tab's auction entry -> the auction list, loaded from the stand-in. */
    private ZeroBiddingActivity openAuctions(MainActivity main) {
        tap(main.findViewById(R.id.iv_zero_bidding));
        ZeroBiddingActivity auctions = next(main, ZeroBiddingActivity.class);
        RecyclerView list = auctions.findViewById(R.id.rv_zero_kill_product);
        // Rows appear only after the list request answers, so a child count above 0 is the cue
        // that the list loaded.
        waitUntil("the auction list", () -> list.getChildCount() > 0);
        return auctions;
    }

    private static String pid(ZeroBiddingActivity auctions, int position) {
        RecyclerView list = auctions.findViewById(R.id.rv_zero_kill_product);
        // Reads the product id from the adapter's data, so that rivalBids posts against the same
        // product the row shows.
        return ((ZeroBiddingProductAdapter) list.getAdapter()).getData().get(position).getPid();
    }

    /** Taps a product of the list and waits for its bid dialog to show the auction's next offer. */
    private ZeroBiddingDialog openBid(ZeroBiddingActivity auctions, int position, String offer) {
        RecyclerView list = auctions.findViewById(R.id.rv_zero_kill_product);
        // getChildAt counts laid-out rows, so position matches the adapter position only while the
        // list is not scrolled.
        tap(list.getChildAt(position));
        waitUntil("the bid dialog", () -> dialog(auctions, ZeroBiddingDialog.class) != null
                && dialog(auctions, ZeroBiddingDialog.class).getView() != null);
        ZeroBiddingDialog bid = dialog(auctions, ZeroBiddingDialog.class);
        TextView next = bid.requireView().findViewById(R.id.tv_bidding_now_price_my);
        // The offer text arrives after the dialog's own request, so the wait is on the expected
        // value. A rival at 950 must give 1050, otherwise this times out.
        waitUntil("the offer " + offer, () -> offer.equals(next.getText().toString()));
        return bid;
    }

    /** Places the dialog's offer and waits until the dialog reports it. */
    private void bid(ZeroBiddingActivity auctions, int position, String offer) {
        tap(openBid(auctions, position, offer).requireView().findViewById(R.id.ll_bidding_my_price));
        // Both the success toast and the dialog closing are required, since the toast can arrive
        // before the dismissal.
        waitUntil("the bid", () -> "恭喜您出价成功!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        waitUntil("the dialog to close", () -> dialog(auctions, ZeroBiddingDialog.class) == null);
    }

    /** Another player, over the stand-in's HTTP API: a tourist account that bids price on the product. */
    private void rivalBids(String pid, long price) throws Exception {
        // The price is part of the rival's identity, so rivals with different prices are different
        // tourist accounts, each with its own daily chances.
        String token = call("app/appLogin", "", "wxId=rival" + price + "&type=3").get("token").getAsString();
        // The bid must carry the product's current batch, fetched first with the rival's token.
        String batch = call("app/getBiddingInfo", token, "pid=" + pid).get("batch").getAsString();
        call("app/bidding", token, "pid=" + pid + "&price=" + price + "&batch=" + batch);
    }

    /** A notice the auction screen shows from its own check for results (a few seconds after it opens, then every one to two minutes). */
    private static <T extends androidx.fragment.app.DialogFragment> T notice(ZeroBiddingActivity auctions, Class<T> type) {
        // The fragment and its view must both exist before a caller uses requireView.
        waitUntil(type.getSimpleName(), () -> dialog(auctions, type) != null && dialog(auctions, type).getView() != null);
        return dialog(auctions, type);
    }

    /** Z1: a bid of the next offer (top + 100) with enough coins is placed and the coins it holds leave the total. */
    @Test
    public void bidWithCoinsLowersTheTotal() {
        MainActivity main = launchToMain();
        ZeroBiddingActivity auctions = openAuctions(main);
        // The total is read after the list opens so that the bid is the only change being
        // measured.
        double before = SpScore.getScore();
        bid(auctions, 0, "100");
        // The new total is exact: the 100 coins the bid holds come off, for example 1000 down to
        // 900.
        waitUntil("the new total", () -> SpScore.getScore() == before - 100);
        TextView shown = auctions.findViewById(R.id.tv_bidding_coin_num);
        // The screen's coin label must show the same text SpScore formats.
        assertEquals(SpScore.getNoZeroScoreStr(), shown.getText().toString());
    }

    /** Z1: too few coins, already the top bidder, no bid chance left (three a day): each is refused and takes nothing. */
    @Test
    public void bidsAreRefused() throws Exception {
        MainActivity main = launchToMain();
        ZeroBiddingActivity auctions = openAuctions(main);
        // A rival's 950 makes the next offer 1050, which is more than the 1000 coins held. The bid
        // is refused with an alert, the bid dialog closes and no coin is taken.
        rivalBids(pid(auctions, 0), 950);
        tap(openBid(auctions, 0, "1050").requireView().findViewById(R.id.ll_bidding_my_price));
        waitUntil("the not-enough-coins tip", () -> dialog(auctions, SimpleAlertDialog.class) != null);
        assertNull(dialog(auctions, ZeroBiddingDialog.class));
        assertEquals(1000, SpScore.getScore(), 0);
        // Dismissed directly because only the refusal was under test.
        dialog(auctions, SimpleAlertDialog.class).dismissAllowingStateLoss();

        // Once this user is top on product 1, the dialog still offers 200, but placing it is
        // refused with a toast and the dialog stays open.
        bid(auctions, 1, "100");
        tap(openBid(auctions, 1, "200").requireView().findViewById(R.id.ll_bidding_my_price));
        idle(1000);
        assertEquals("您当前是最高价格了!", String.valueOf(ShadowToast.getTextOfLatestToast()));
        tap(dialog(auctions, ZeroBiddingDialog.class).requireView().findViewById(R.id.iv_zero_bidding_dialog_close));
        waitUntil("the dialog to close", () -> dialog(auctions, ZeroBiddingDialog.class) == null);

        // Three bids are placed: product 1 at 100, product 2 at 100, and product 1 at 300 after a
        // rival's 200. The rival's 400 on product 2 makes this user no longer top there, so the
        // last refusal is for the used-up chances only.
        bid(auctions, 2, "100");
        rivalBids(pid(auctions, 1), 200);
        bid(auctions, 1, "300");
        rivalBids(pid(auctions, 2), 400);
        tap(openBid(auctions, 2, "500").requireView().findViewById(R.id.ll_bidding_my_price));
        idle(1000);
        assertEquals("出价次数不足", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The dialog stays open after the refusal and shows 0 chances left.
        assertEquals("0", ((TextView) dialog(auctions, ZeroBiddingDialog.class).requireView()
                .findViewById(R.id.tv_bidding_now_second)).getText().toString());
    }

    /** Z4: outbid on one product, top bidder on another when the day's auction closes: the main screen's queue shows both notices. */
    @Test
    public void resultNoticesShowOnTheMainScreen() throws Exception {
        MainActivity main = launchToMain();
        ViewGroup guide = main.findViewById(R.id.fl_guide);
        waitUntil("the main guide", () -> guide.getVisibility() == View.VISIBLE);
        // guideStep returns whichever step is visible, and tapping it advances the guide. The loop
        // idles 200 ms between taps and ends when no step is visible.
        for (View step; (step = guideStep(guide)) != null; idle(200)) {
            tap(step);
        }
        // The sign-in popup follows the guide and is closed before the auction entry is tapped.
        waitUntil("the sign-in popup", () -> dialog(main, SignInDialog.class) != null && dialog(main, SignInDialog.class).getView() != null);
        tap(dialog(main, SignInDialog.class).requireView().findViewById(R.id.iv_sign_in_close));

        tap(main.findViewById(R.id.iv_zero_bidding));
        // Built through its controller rather than next so the screen can be destroyed below.
        ActivityController<ZeroBiddingActivity> screen = Robolectric.buildActivity(ZeroBiddingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ZeroBiddingActivity auctions = screen.get();
        waitUntil("the auction list", () -> ((RecyclerView) auctions.findViewById(R.id.rv_zero_kill_product)).getChildCount() > 0);
        bid(auctions, 0, "100");
        bid(auctions, 1, "100");
        // With the auction screen destroyed, its own result check cannot show the notices, so they
        // must come from the main screen's queue.
        screen.pause().stop().destroy();
        // A rival's 200 outbids this user's 100 on product 0, while product 1 stays with this
        // user.
        rivalBids(pid(auctions, 0), 200);
        backend.advanceTime(DAY);
        idle(DateUtil.getCountDownBidding() * 1000L);   // the main screen's next check for results

        waitUntil("the win notice", () -> dialog(main, ZeroBiddingSuccessDialog.class) != null);
        ZeroBiddingSuccessDialog won = dialog(main, ZeroBiddingSuccessDialog.class);
        waitUntil("the won product's page", () -> won.requireView().findViewById(R.id.tv_bidding_product_name) != null);
        assertEquals("金色猎枪", ((TextView) won.requireView().findViewById(R.id.tv_bidding_product_name)).getText().toString());
        // Only the win notice shows at first, and the outbid notice waits until it is closed.
        assertNull("one notice at a time", dialog(main, ZeroBiddingFailureDialog.class));
        tap(won.requireView().findViewById(R.id.tv_close));

        waitUntil("the outbid notice", () -> dialog(main, ZeroBiddingFailureDialog.class) != null);
        ZeroBiddingFailureDialog lost = dialog(main, ZeroBiddingFailureDialog.class);
        waitUntil("the lost bid's page", () -> lost.requireView().findViewById(R.id.tv_bidding_coin) != null);
        // The outbid notice shows the 100 coins that bid held. The refund takes the total from 800
        // after two bids back to 900.
        assertEquals("100", ((TextView) lost.requireView().findViewById(R.id.tv_bidding_coin)).getText().toString());
        waitUntil("the refund", () -> SpScore.getScore() == 900);
        tap(lost.requireView().findViewById(R.id.tv_bidding_continue));
        // Continue must start the auction list from the main screen, or next fails.
        next(main, ZeroBiddingActivity.class);
    }

    private static View guideStep(ViewGroup guide) {
        // Scans the guide's children for any of the five step ids and returns the first visible
        // one in child order, then id order.
        int[] ids = {R.id.cl_guide0, R.id.cl_guide1, R.id.cl_guide2, R.id.cl_guide3, R.id.cl_guide4};
        for (int i = 0; i < guide.getChildCount(); i++) {
            for (int id : ids) {
                View step = guide.getChildAt(i).findViewById(id);
                if (step != null && step.getVisibility() == View.VISIBLE) {
                    return step;
                }
            }
        }
        return null;
    }

    /** Wins 烈焰剑客 (a game with server areas) and opens its claim form from the win notice. */
    private ZeroBiddingReceiveActivity winAndOpenClaim(MainActivity main) {
        // Product 0 is won unopposed at 100 coins. After the day passes, the auction screen's own
        // check shows the win notice.
        ZeroBiddingActivity auctions = openAuctions(main);
        bid(auctions, 0, "100");
        backend.advanceTime(DAY);
        idle(DateUtil.getCountDownBidding() * 1000L);
        tap(notice(auctions, ZeroBiddingSuccessDialog.class).requireView().findViewById(R.id.tv_bidding_send));
        ZeroBiddingReceiveActivity claim = next(auctions, ZeroBiddingReceiveActivity.class);
        TextView game = claim.findViewById(R.id.tv_bidding_receive_game_type);
        // The game type is filled from the won product's details, so its value is the cue that the
        // form has loaded.
        waitUntil("the game's form", () -> "峡谷对战".equals(game.getText().toString()));
        return claim;
    }

    /**
     * Sets the text without key events, and the form reads it when confirm is tapped.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void tapAndToast(android.view.View view, String toast) {
        // The 600 ms before the tap keeps repeated taps on the same confirm button apart in looper
        // time.
        idle(600);
        tap(view);
        waitUntil(toast, () -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Z2: the claim form refuses a missing account, contact, server area or agreement; complete, it becomes an order. */
    @Test
    public void wonPrizeIsClaimed() throws Exception {
        MainActivity main = launchToMain();
        ZeroBiddingReceiveActivity claim = winAndOpenClaim(main);
        android.view.View confirm = claim.findViewById(R.id.tv_bidding_receive_confirm);
        // Each refusal names the first missing item in the order account, contact, server area,
        // agreement, so filling one field moves the refusal on to the next.
        tapAndToast(confirm, "请输入游戏ID/名称");
        type(claim, R.id.et_exchange_bidding_receive_user_account, "剑客001");
        tapAndToast(confirm, "请输入联系方式");
        type(claim, R.id.et_exchange_bidding_receive_user_contact, "12345678");
        tapAndToast(confirm, "请输入游戏服务区");
        type(claim, R.id.et_exchange_bidding_receive_user_area, "华东一区");
        tapAndToast(confirm, "请先阅读并同意《兑换规则》");
        // No order exists while any check still fails.
        assertTrue(orders().isEmpty());

        tap(claim.findViewById(R.id.cb_bidding_receive_agree));
        idle(600);
        tap(confirm);
        waitUntil("the claimed notice", () -> dialog(claim, ExchangeSuccessDialog.class) != null);
        // With only one order, index 0 is the claimed one. Its name, and through getNewOrderById
        // its game id and area, must match what was typed.
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("烈焰剑客", order.get("name").getAsString());
        JsonObject info = call("app/getNewOrderById", com.pritania.cache.token.SpToken.getToken(), "id=" + order.get("id"))
                .getAsJsonObject("order");
        assertEquals("剑客001", info.get("gameId").getAsString());
        assertEquals("华东一区", info.get("serviceArea").getAsString());
    }

    private com.google.gson.JsonArray orders() throws Exception {
        return call("app/getNewExchangeOrderList", com.pritania.cache.token.SpToken.getToken(), "").getAsJsonArray("list");
    }

    /** Z3: a claimed order shows on the 福利 page; it opens with its details, is edited, and five videos hurry it once. */
    @Test
    public void orderIsTrackedEditedAndHurried() throws Exception {
        // Claims the prize with a complete form straight away.
        ZeroBiddingReceiveActivity claim = winAndOpenClaim(launchToMain());
        type(claim, R.id.et_exchange_bidding_receive_user_account, "剑客001");
        type(claim, R.id.et_exchange_bidding_receive_user_contact, "12345678");
        type(claim, R.id.et_exchange_bidding_receive_user_area, "华东一区");
        tap(claim.findViewById(R.id.cb_bidding_receive_agree));
        tap(claim.findViewById(R.id.tv_bidding_receive_confirm));
        waitUntil("the claimed notice", () -> dialog(claim, ExchangeSuccessDialog.class) != null);

        // Relaunching makes the main screen fetch the order, whose row shows the product name and
        // its checking status.
        MainActivity main = relaunch();
        TextView row = main.findViewById(R.id.tv_index_cuidan);
        waitUntil("the order row", () -> "烈焰剑客发货订单信息正在核对中".equals(row.getText().toString()));
        tap(main.findViewById(R.id.rl_cuidan));
        ZeroBiddingOrderActivity order = next(main, ZeroBiddingOrderActivity.class);
        EditText account = order.findViewById(R.id.et_user_account);
        // The order screen fills the account field from its order request, so the typed account is
        // the cue that it loaded.
        waitUntil("the order", () -> "剑客001".equals(account.getText().toString()));
        assertEquals("烈焰剑客", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("峡谷对战", ((TextView) order.findViewById(R.id.tv_type)).getText().toString());

        android.view.View edit = order.findViewById(R.id.rl_confirm);
        TextView editText = order.findViewById(R.id.tv_confirm);
        // The first tap unlocks the fields and turns the label into the confirm label, and the
        // next valid tap saves.
        tap(edit);
        assertEquals("确认", editText.getText().toString());
        type(order, R.id.et_user_account, "");
        // An empty account is refused with a toast, and the button stays in confirm mode.
        tapAndToast(edit, "请输入账号ID");
        type(order, R.id.et_user_account, "剑客002");
        // A valid edit saves, turns the label back to edit and changes the backend's game id to
        // the new value.
        tapAndToast(edit, "修改成功");
        assertEquals("修改", editText.getText().toString());
        String id = orders().get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("剑客002", call("app/getNewOrderById", com.pritania.cache.token.SpToken.getToken(), "id=" + id)
                .getAsJsonObject("order").get("gameId").getAsString());

        android.view.View hurry = order.findViewById(R.id.rl_cuidan);
        // After four hurry taps canSprint is still true, so the hurry needs a fifth tap.
        for (int i = 0; i < 4; i++) {
            idle(600);
            tap(hurry);
        }
        assertTrue(orders().get(0).getAsJsonObject().get("canSprint").getAsBoolean());
        idle(600);
        tap(hurry);
        // canSprint turning false on the backend shows the order was hurried. The checked
        // exception from orders is rethrown unchecked because BooleanSupplier cannot throw.
        waitUntil("the hurried order", () -> {
            try {
                return !orders().get(0).getAsJsonObject().get("canSprint").getAsBoolean();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("已催单", ((TextView) order.findViewById(R.id.tv_cuidan)).getText().toString());
        // Another hurry the same day is refused with a toast.
        tapAndToast(hurry, "今天已经加速成功了!");
    }
}
