/*
 * Checks the rules the dialogs enforce. The sign-in and exchange-code dialogs are reached through
 * the screens. The critical-prize and draw-result dialogs are shown directly through DialogUtil
 * with beans built in the test. backend.advanceTime moves the backend's clock so that each sign-in
 * happens on a new day.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pritania.core.main.MainActivity;
import com.pritania.dialog.CriticalPrizeDialog;
import com.pritania.dialog.DrawResultDialog;
import com.pritania.dialog.ScoreExchangeDialog;
import com.pritania.dialog.SignInDialog;
import com.pritania.dialog.SignInResultDialog;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.RewardItemBean;
import com.pritania.entity.ScoreBean;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.cache.score.SpScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the dialogs carry, shown through DialogUtil as the screens show them: the videos each sign-in day needs,
 * the exchange code that must not be empty, the critical prize that runs out, the draw-result grid.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends AppTestSupport {

    /** Days 1-4 need one video each; day 5 needs ten videos counted over the day, and signs only at the tenth. */
    @Test
    public void signInDayNeedsItsVideoCount() {
        MainActivity main = launchToMain();
        // Tab 3 holds both the sign-in entry and the exchange-code entry.
        tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).view);
        idle(500);
        // Days 1 to 4 each sign with a single confirm. The backend then moves forward 24 hours, so
        // the next opening counts as a new day.
        for (int day = 1; day <= 4; day++) {
            SignInDialog sign = openSignIn(main);
            tap(sign.requireView().findViewById(R.id.rl_sign_in_confirm));
            waitUntil("day " + day + " signed", () -> dialog(main, SignInResultDialog.class) != null);
            tap(dialog(main, SignInResultDialog.class).requireView().findViewById(R.id.tv_sign_in_confirm));
            backend.advanceTime(24 * 3600_000L);
            idle(600);
        }
        SignInDialog sign = openSignIn(main);
        // On day 5, each of these five taps lowers the count in the description: after the first,
        // 10 − 5 = 5 videos remain; after the fifth, 1 remains. No result dialog may appear until
        // the tap that follows the loop.
        for (int view = 5; view < 10; view++) {
            tap(sign.requireView().findViewById(R.id.rl_sign_in_confirm));
            int left = 10 - view;
            waitUntil("the count after view " + view, () -> text(sign, R.id.tv_sign_desc).contains("观看" + left + "次视频"));
            assertNull(dialog(main, SignInResultDialog.class));
            idle(600);
        }
        tap(sign.requireView().findViewById(R.id.rl_sign_in_confirm));
        waitUntil("day 5 signed", () -> dialog(main, SignInResultDialog.class) != null);
    }

    /** An empty or blank exchange code is refused in the dialog: a hint, no request, the dialog stays. */
    @Test
    public void exchangeCodeMustNotBeEmpty() {
        MainActivity main = launchToMain();
        tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).view);
        idle(500);
        tap(main.findViewById(R.id.rl_mine_exchange_code));
        idle(500);
        ScoreExchangeDialog exchange = dialog(main, ScoreExchangeDialog.class);
        assertNotNull("the exchange-code dialog shows", exchange);
        View confirm = exchange.requireView().findViewById(R.id.tv_exchange_confirm);
        tap(confirm);
        idle(500);
        assertEquals("请输入兑换码~", ShadowToast.getTextOfLatestToast());
        // Resetting makes the second assertion see a fresh toast rather than the first one again.
        ShadowToast.reset();
        ((EditText) exchange.requireView().findViewById(R.id.et_exchange_score_code)).setText("   ");
        tap(confirm);
        idle(500);
        assertEquals("请输入兑换码~", ShadowToast.getTextOfLatestToast());
        assertTrue(exchange.isAdded());
        // The score staying at 1000 shows that no exchange happened for the blank code.
        assertEquals(1000, SpScore.getScore().intValue());
    }

    /** The critical prize can be claimed only until its countdown ends; then the dialog closes by itself. */
    @Test
    public void criticalPrizeCountsDownThenCloses() {
        MainActivity main = launchToMain();
        // The prize animations run endless frames: they run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // The image URL is built by replacing "miniapp/" in the backend's base URL, so the base
        // must contain that text.
        String img = backend.baseUrl().replace("miniapp/", "img/p101.png");
        // countDown is 3000 ms, so the label starts under ten seconds ("00:00:0…"). The dialog is
        // still open after 200 + 1500 ms and closed after 4200 ms.
        GetHitBean hit = new Gson().fromJson("{\"id\":7,\"name\":\"星河战甲\",\"img\":\"" + img
                + "\",\"typeId\":1,\"count\":1,\"countDown\":3000,\"status\":1}", GetHitBean.class);
        ScoreBean score = new ScoreBean();
        score.setRewardScore(100.00);
        DialogUtil.showCriticalPrizeDialog(main, hit, score, false, count -> { });
        idle(200);
        CriticalPrizeDialog prize = dialog(main, CriticalPrizeDialog.class);
        assertNotNull("the prize shows", prize);
        assertEquals("邀请好友（1/3）", text(prize, R.id.tv_confirm));
        assertTrue(text(prize, R.id.tv_invite).endsWith("后失去兑换机会"));
        assertTrue(text(prize, R.id.tv_invite).startsWith("00:00:0"));
        idle(1500);
        assertNotNull("still open before the end", dialog(main, CriticalPrizeDialog.class));
        idle(2500);
        assertNull("closed when the time is up", dialog(main, CriticalPrizeDialog.class));
    }

    /** The draw result reveals its items one by one in a grid as wide as the item count up to four, else five. */
    @Test
    public void drawResultGridRevealsItemsOneByOne() {
        MainActivity main = launchToMain();
        // Seven items is more than four, so the grid has 5 columns. After 100 ms only some items
        // are revealed, and all seven are revealed a second later.
        DialogUtil.showDrawResultDialog(main, items(7));
        idle(100);
        RecyclerView grid = dialog(main, DrawResultDialog.class).requireView().findViewById(R.id.rv_draw_result_item);
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        int early = grid.getAdapter().getItemCount();
        assertTrue("revealed one by one, " + early, early >= 1 && early < 7);
        idle(1000);
        assertEquals(7, grid.getAdapter().getItemCount());
        tap(dialog(main, DrawResultDialog.class).requireView().findViewById(R.id.tv_confirm));
        idle(200);
        assertNull(dialog(main, DrawResultDialog.class));

        // Three items give a grid exactly three columns wide.
        DialogUtil.showDrawResultDialog(main, items(3));
        idle(1000);
        grid = dialog(main, DrawResultDialog.class).requireView().findViewById(R.id.rv_draw_result_item);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    private SignInDialog openSignIn(MainActivity main) {
        tap(main.findViewById(R.id.iv_mine_sign_in));
        // Waits for the dialog's view as well as the dialog, since tests reach into requireView
        // straight away.
        waitUntil("the sign-in dialog", () -> dialog(main, SignInDialog.class) != null && dialog(main, SignInDialog.class).getView() != null);
        return dialog(main, SignInDialog.class);
    }

    private static String text(androidx.fragment.app.Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private static List<RewardItemBean> items(int n) {
        List<RewardItemBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Item i gets the coin icon, the name 碎片i and the value i + 1.
            list.add(new RewardItemBean("", R.mipmap.ic_coin_71px, "碎片" + i, i + 1));
        }
        return list;
    }
}
