/*
 * Drives the main screen's prize catalogue end to end under Robolectric against the backend that
 * AppTestSupport starts, using its launchToMain, tap, idle, waitUntil, dialog and next helpers.
 * Each test launches to MainActivity and finds a catalogue page's list through the fragment whose
 * "position" argument matches. It then reads or taps rows by adapter position. Anything that waits
 * on a backend reply uses waitUntil rather than a fixed idle, because replies arrive
 * asynchronously. richAccount swaps in a backend built from edited data. It must run before
 * launchToMain so that every request goes to the new backend.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.H5Activity;
import com.pritania.activity.NavigationWebViewActivity;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.NoX5H5Activity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.activity.SplashActivity;
import com.pritania.activity.WebViewActivity;
import com.pritania.config.ConfigManager;
import com.pritania.dialog.DisclaimerDialog;
import com.pritania.core.new_user_welfare.NewWelfareActivity;
import com.pritania.core.search.SearchActivity;
import com.pritania.core.search.adapter.SearchAdapter;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.dialog.NewUserWelfareDialog;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.dialog.SimpleAlertDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.core.main.MainActivity;
import com.pritania.core.welfare.WelfareFragment;
import com.pritania.dialog.ExchangeSuccessDialog;
import com.pritania.dialog.ExchangeTipDialog;
import com.pritania.dialog.ForecastDialog;
import com.pritania.dialog.FreeDialog;
import com.pritania.dialog.GetActiveDialog;
import com.pritania.entity.Product;
import com.pritania.http.HttpConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import server.BackendStandIn;

/**
 * The prize catalogue from the main screen: browse by category, redeem, favourite, free coins, search, new-user welfare,
 * detail and web pages (the home floats need a finished session: OrdersTest.homeFloatsLeadBackToTheDrawsAndThePieces).
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest extends AppTestSupport {

    @Test
    public void catalogueListsProductsByCategory() {
        // The category strip is itself a RecyclerView, and its adapter is set only once the
        // categories have loaded, so the test waits on the adapter before reading titles.
        MainActivity main = launchToMain();
        RecyclerView tabs = main.findViewById(R.id.rv_tab);
        waitUntil("the categories", () -> tabs.getAdapter() != null);
        assertEquals("推荐 对战皮肤 射击皮肤 实物好礼", texts(tabs, R.id.tv_title));
        // Tapping the third category (position 2) must move the ViewPager2, found as a sibling
        // through the strip's parent, to page 2.
        tap(tabs.findViewHolderForAdapterPosition(2).itemView);
        idle(300);
        assertEquals(2, ((ViewPager2) ((View) tabs.getParent()).findViewById(R.id.view_pager)).getCurrentItem());
        // Page 2 lists only two products, while page 0 lists four, one of which also appears on
        // page 2. Each page therefore holds its own filtered list.
        assertEquals("迷彩突击 金色猎枪", texts(welfareList(main, 2), R.id.tv_name));
        assertEquals("星河战甲 月影法师 迷彩突击 蓝牙耳机", texts(welfareList(main, 0), R.id.tv_name));
    }

    /** W2 (and W7: the activity dialog's other button opens WebViewActivity on what the app passes it, the product id). */
    @Test
    public void redeemWithEnoughCoinsAndActivitySubmitsAnOrder() throws Exception {
        // Must come before launchToMain: the new-user grant becomes 30000 coins and the activity
        // need drops from 100 to 10.
        richAccount();
        MainActivity main = launchToMain();
        // A score of 30000 confirms that the grant came from the edited data and not the default.
        waitUntil("the rich account", () -> SpScore.getScore() == 30000);
        RecyclerView list = welfareList(main, 0);
        // With coins to spare but activity below the need, row 2's exchange button opens
        // GetActiveDialog instead of the exchange tip.
        tap(child(list, 2, R.id.tv_exchange));
        idle(300);
        GetActiveDialog shortOfActivity = dialog(main, GetActiveDialog.class);
        assertNotNull("activity below the need asks to get activity", shortOfActivity);
        // The "get coin" button opens WebViewActivity, and the URL it loads is just the product's
        // pid as a string.
        tap(shortOfActivity.requireView().findViewById(R.id.tv_get_coin));
        WebViewActivity page = next(main, WebViewActivity.class);
        assertEquals("the dialog's page (the app passes the product id)", String.valueOf(product(list, 2).getPid()),
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Finishing the page and idling lets MainActivity resume before the same row is tapped
        // again.
        page.finish();
        idle(600);
        tap(child(list, 2, R.id.tv_exchange));
        idle(300);
        shortOfActivity = dialog(main, GetActiveDialog.class);
        // The other button switches the main pager to tab 1, where activity can be bought with
        // coins.
        tap(shortOfActivity.requireView().findViewById(R.id.tv_get_active));
        idle(300);
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
        // Confirming FreeDialog raises activity to 10, exactly the edited need, so row 0 then
        // passes both checks.
        tap(main.findViewById(R.id.tv_score_exchange_active));
        idle(300);
        tap(dialog(main, FreeDialog.class).requireView().findViewById(R.id.tv_confirm));
        waitUntil("activity 10", () -> SpActive.getActive() == 10);
        tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).view);
        idle(300);
        tap(child(list, 0, R.id.tv_exchange));
        idle(300);
        // With coins and activity both sufficient, the exchange tip shows the price: 6000.
        ExchangeTipDialog tip = dialog(main, ExchangeTipDialog.class);
        assertEquals("6000", ((TextView) tip.requireView().findViewById(R.id.tv_price)).getText().toString());
        tap(tip.requireView().findViewById(R.id.tv_confirm));
        SkinExchangeInfoActivity form = next(main, SkinExchangeInfoActivity.class);
        // The game type on the form loads asynchronously, so the test waits for it before
        // validating.
        waitUntil("the game", () -> ((TextView) form.findViewById(R.id.tv_info_game_type)).getText().toString().equals("峡谷对战"));
        View confirm = form.findViewById(R.id.tv_exchange_info_confirm);
        // The form checks its fields in a fixed order: game ID, then server area, then the rules
        // checkbox. Each missing item gets its own toast and blocks the submission. Every retry is
        // preceded by an idle so the taps are spaced apart.
        tap(confirm);
        assertEquals("请输入游戏ID/名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_exchange_info_user_account)).setText("玩家一号");
        ((EditText) form.findViewById(R.id.et_exchange_info_user_contact)).setText("123456");
        idle(600);
        tap(confirm);
        assertEquals("请输入游戏服务区", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_exchange_info_user_area)).setText("一区");
        idle(600);
        tap(confirm);
        assertEquals("请先阅读并同意《兑换规则》", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.cb_info_agree));
        idle(600);
        tap(confirm);
        waitUntil("the exchange succeeds", () -> dialog(form, ExchangeSuccessDialog.class) != null);
        // 23000 is 30000 less the 6000 price and a further 1000 that the earlier steps took from
        // the balance.
        assertEquals(23000, SpScore.getScore(), 0);
        tap(dialog(form, ExchangeSuccessDialog.class).requireView().findViewById(R.id.rl_confirm));
        // The success dialog's confirm opens the exchange records. The list there appears only
        // after loading and must hold just the new order.
        Activity records = next(form, com.pritania.core.exchange.NewExchangeActivity.class);
        waitUntil("the order in the records", () -> records.findViewById(R.id.rv_ranking_record) != null
                && texts(records.findViewById(R.id.rv_ranking_record), R.id.tv_goods_name_ranking).equals("星河战甲"));
    }

    @Test
    public void tooFewCoinsOffersTheForecastAndItsPage() {
        // The default account has 1000 coins and row 2 needs 5000. The forecast dialog therefore
        // shows, and the exchange tip does not.
        MainActivity main = launchToMain();
        RecyclerView list = welfareList(main, 0);
        Product product = product(list, 2);
        tap(child(list, 2, R.id.tv_exchange));
        idle(300);
        ForecastDialog forecast = dialog(main, ForecastDialog.class);
        assertNotNull("1000 coins are short of 5000: the forecast shows", forecast);
        assertNull(dialog(main, ExchangeTipDialog.class));
        tap(forecast.requireView().findViewById(R.id.rl_confirm));
        // The forecast's confirm opens NavigationWebViewActivity, held as an H5Activity, which
        // loads the product's item_url.
        H5Activity page = next(main, NavigationWebViewActivity.class);
        idle(300);
        assertEquals(product.getItem_url(), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void favouriteTogglesThroughTheBackend() {
        MainActivity main = launchToMain();
        RecyclerView list = welfareList(main, 0);
        // The heart tap flips isCollect on the adapter's Product. The refresh that follows reloads
        // the page from the backend, so the next assertion checks what the server kept, not the
        // local flag.
        tap(child(list, 0, R.id.iv_collect));
        waitUntil("collected", () -> product(list, 0).isCollect());
        refresh(main, 0);
        assertTrue("the backend keeps the favourite", product(list, 0).isCollect());
        // Idling between the two toggles keeps the second tap separate from the first.
        idle(600);
        tap(child(list, 0, R.id.iv_collect));
        waitUntil("uncollected", () -> !product(list, 0).isCollect());
        refresh(main, 0);
        assertFalse(product(list, 0).isCollect());
    }

    @Test
    public void freeCoinsEntryAddsCoins() {
        MainActivity main = launchToMain();
        // The plus beside the coin count opens SimpleAlertDialog, and its confirm pays coins: 1000
        // becomes 1500. The header label follows the stored score, and ScoreChangeTipDialog opens
        // afterwards.
        tap(main.findViewById(R.id.iv_mine_add));
        idle(300);
        tap(dialog(main, SimpleAlertDialog.class).requireView().findViewById(R.id.tv_confirm));
        waitUntil("the coins are paid", () -> SpScore.getScore() == 1500);
        assertEquals("1500", ((TextView) main.findViewById(R.id.tv_main_coin_num)).getText().toString());
        assertNotNull("the keep-earning dialog follows", dialog(main, ScoreChangeTipDialog.class));
    }

    @Test
    public void searchShowsHotWordsRecordsHistoryAndFindsProducts() {
        MainActivity main = launchToMain();
        tap(main.findViewById(R.id.fl_search));
        SearchActivity search = next(main, SearchActivity.class);
        // Three hot words arrive from the backend before any search runs.
        waitUntil("hot words", () -> ((ViewGroup) search.findViewById(R.id.hot_flow_layout)).getChildCount() == 3);
        View searchButton = search.findViewById(R.id.tv_search);
        // Searching with an empty box only toasts; no results are requested.
        tap(searchButton);
        assertEquals("请输入想要搜索的福利", ShadowToast.getTextOfLatestToast());
        RecyclerView results = search.findViewById(R.id.recycler_view);
        ((EditText) search.findViewById(R.id.et_search)).setText("没有的东西");
        idle(600);
        tap(searchButton);
        waitUntil("the empty result", () -> ((SearchAdapter) results.getAdapter()).hasEmptyView());
        tap(search.findViewById(R.id.iv_back));   // back from the result to the hot and history words
        // Tapping the first hot word searches for it and finds one product. History then holds
        // that word first, plus the earlier term, which makes two entries.
        tap(((ViewGroup) search.findViewById(R.id.hot_flow_layout)).getChildAt(0).findViewById(R.id.tv_tag_text));
        waitUntil("results", () -> results.getAdapter().getItemCount() > 0 && !((SearchAdapter) results.getAdapter()).hasEmptyView());
        assertEquals("星河战甲", texts(results, R.id.tv_name));
        ViewGroup history = search.findViewById(R.id.search_history_flow_layout);
        assertEquals("战甲", ((TextView) history.getChildAt(0).findViewById(R.id.tv_tag_text)).getText().toString());
        assertEquals(2, history.getChildCount());
        tap(search.findViewById(R.id.iv_back));   // back from the results to the history
        idle(300);
        // The delete icon clears every history entry at once.
        tap(search.findViewById(R.id.iv_search_history_delete));
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void newUserGiftIsClaimedOnce() {
        // On a first launch the new-user entry is visible. Opening NewWelfareActivity pays the
        // gift, taking 1000 to 2000, and page 0 shows the new-user prices.
        MainActivity main = launchToMain();
        View entry = main.findViewById(R.id.rl_new_user_welfare);
        assertEquals(View.VISIBLE, entry.getVisibility());
        tap(entry);
        NewWelfareActivity welfare = next(main, NewWelfareActivity.class);
        waitUntil("the gift is paid", () -> SpScore.getScore() == 2000);
        waitUntil("the new-user prices", () -> pageList(welfare, 0) != null && texts(pageList(welfare, 0), R.id.tv_price).equals("3600 7200 3000 12000"));
        welfare.finish();
        idle(600);
        // On the second visit the test waits for the countdown so the page has loaded. No gift
        // dialog appears and the score stays at 2000.
        tap(entry);
        NewWelfareActivity again = next(main, NewWelfareActivity.class);
        waitUntil("the welfare's countdown", () -> ((TextView) again.findViewById(R.id.tv_count_down)).length() > 0);
        assertNull("no second gift", dialog(again, NewUserWelfareDialog.class));
        assertEquals(2000, SpScore.getScore(), 0);
    }

    @Test
    public void productDetailAndCoinRecord() {
        MainActivity main = launchToMain();
        RecyclerView list = welfareList(main, 0);
        // For row 1 the exchange button opens the detail screen directly, with the name and a
        // single image.
        tap(child(list, 1, R.id.tv_exchange));
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        idle(300);
        assertEquals("月影法师", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_detail_images)).getAdapter().getItemCount());
        // Favouriting on the detail screen also updates the Product behind the list row, so the
        // catalogue follows without a refresh.
        tap(detail.findViewById(R.id.iv_collect));
        waitUntil("the list row follows the favourite", () -> product(list, 1).isCollect());
        detail.finish();
        tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).view);
        idle(300);
        // On tab 3, the exchange-detail entry opens the coin record, whose only row is the
        // new-user grant of 1000.
        tap(main.findViewById(R.id.rl_mine_exchange_detail));
        ExchangeDetailActivity record = next(main, ExchangeDetailActivity.class);
        RecyclerView rows = record.findViewById(R.id.rv_exchange_detail);
        waitUntil("the coin record", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals("新用户奖励 +1000", texts(rows, R.id.tv_tip) + " " + texts(rows, R.id.tv_integral));
    }

    /** W7: before anything is agreed, the consent's two links open the agreement and privacy pages. */
    @Test
    public void consentLinksOpenTheAgreementPages() {
        grantPermissions();
        // Built directly, not through launchToMain, so the consent dialog shows before anything is
        // agreed; permissions are granted first.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(500);
        TextView consent = dialog(splash, DisclaimerDialog.class).requireView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) consent.getText();
        List<String> pages = new ArrayList<>();
        // Each clickable span is clicked on the consent TextView and opens a NoX5H5Activity. The
        // span's text is paired with the URL that page loaded.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(consent);
            NoX5H5Activity page = next(splash, NoX5H5Activity.class);
            pages.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + " "
                    + shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
        // The second link's URL is read from ConfigManager rather than written out.
        assertEquals(List.of("《用户协议》 http://www.sample-host.example/static/html/mzsm.html",
                "《隐私政策》 " + ConfigManager.getInstance().getPRIVACY_POLICY_URL()), pages);
    }

    /** The list of the page (catalogue or new-user welfare) at that position in an activity's pager, or null while there is none. */
    private static RecyclerView pageList(FragmentActivity activity, int position) {
        // Only fragments that have a view and a matching "position" argument count. The -1 default
        // means fragments without that key never match, and the first match wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.requireArguments().getInt("position", -1) == position && f.getView() != null) {
                return f.requireView().findViewById(R.id.rv_welfare);
            }
        }
        return null;
    }

    private static Product product(RecyclerView list, int position) {
        // Returns the adapter's data item rather than the row view, so it shows the state the
        // adapter holds even for rows that are not laid out.
        return ((WelfareAdapter) list.getAdapter()).getData().get(position);
    }

    /** Pulls the catalogue page at that position down to reload it from the backend. */
    private static void refresh(FragmentActivity main, int position) {
        // Keeps the current row-0 Product and waits until a different object sits there. The
        // reference comparison detects a reload even when the new data is equal.
        Product shown = product(pageList(main, position), 0);
        ((SmartRefreshLayout) pageList(main, position).getParent()).autoRefresh();
        waitUntil("the reload", () -> product(pageList(main, position), 0) != shown);
    }

    private void richAccount() throws Exception {
        // Stops the running backend and writes a copy of the stub data with two values replaced. A
        // new backend starts from that copy, and both HttpConfig URLs are repointed to it. The
        // replacements match the exact text, including the space after each colon.
        backend.stop();
        Path data = Path.of("target/catalogue-data.json");
        Files.writeString(data, Files.readString(Path.of("stubs/server/data.json"))
                .replace("\"newUserCoins\": 1000", "\"newUserCoins\": 30000").replace("\"needActive\": 100", "\"needActive\": 10"));
        backend = new BackendStandIn(data).start();
        HttpConfig.BASE_URL = backend.baseUrl();
        HttpConfig.HOST_PROMISUS = backend.promisusUrl();
    }

    /** The product list of the catalogue page at that tab position. */
    private static RecyclerView welfareList(FragmentActivity main, int position) {
        // Waits both for the page to exist and for it to hold at least one product.
        waitUntil("catalogue page " + position, () -> pageList(main, position) != null && pageList(main, position).getAdapter().getItemCount() > 0);
        return pageList(main, position);
    }


    private static View child(RecyclerView list, int position, int id) {
        // Looks up the id inside the row that row(list, position) returns.
        return row(list, position).findViewById(id);
    }

    /** The texts of one view id across a list's rows, space-separated. */
    private static String texts(RecyclerView list, int id) {
        // Measuring at a fixed 480 by 4000 lays out every row. findViewHolderForAdapterPosition
        // would return null for rows off screen, and those rows would be left out. Rows without
        // the view id are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(id) != null) {
                out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
            }
        }
        list.requestLayout();   // back to the screen's own layout before the next tap
        idle(100);
        return String.join(" ", out);
    }
}
