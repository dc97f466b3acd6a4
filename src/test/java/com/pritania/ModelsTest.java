/*
 * Drives ScoreModel, ActiveModel, RankingModel and ExchangeModel the way the app calls them, after
 * launchToMain has logged a user in. Each test checks what the callbacks receive and what the Sp
 * caches, the toasts and the screen show. Replies arrive asynchronously, so results are stored in
 * an AtomicReference or a one-slot array and polled with waitUntil. The "unset" sentinel tells a
 * callback that never ran from one that passed null. The private helpers at the end count sign-in
 * dialogs among the activity's fragments and search the view tree for a text.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pritania.cache.token.SpToken;
import com.pritania.core.main.MainActivity;
import com.pritania.dialog.SignInDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.HighPriceBean;
import com.pritania.entity.Product;
import com.pritania.entity.ScoreBean;
import com.pritania.http.HttpConfig;
import com.pritania.model.ActiveModel;
import com.pritania.model.ExchangeModel;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The models' rules through the real models, with the user the app itself logged in, against the running backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest extends AppTestSupport {

    /** S7: a reply saying token失效 makes TokenInterceptor log the same account in again, without the user doing anything. */
    @Test
    public void staleTokenLogsInAgainSilently() {
        MainActivity main = launchToMain();
        String uid = SpUser.getUserInfo().getUid();
        // The real token is kept so the test can check that the silent re-login brings back the
        // very same one.
        String token = SpToken.getToken();
        SpToken.saveToken("expired");   // a token the server no longer knows

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab 3 holds the sign-in button, and the idle lets that page lay out before the button is
        // looked up.
        tap(tabs.getTabAt(3).view);
        idle(500);
        View signIn = main.findViewById(R.id.iv_mine_sign_in);
        tap(signIn);
        // The refusal toast comes first. The token is replaced only afterwards, which the next
        // wait checks.
        waitUntil("the refusal", () -> "token失效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        waitUntil("the silent re-login", () -> !"expired".equals(SpToken.getToken()));
        assertEquals("the same account is logged in again", uid, SpUser.getUserInfo().getUid());
        assertEquals(token, SpToken.getToken());
        // Counted before the second tap, so the final wait can tell a newly opened dialog from any
        // dialog already present.
        long shown = signInDialogs(main);

        idle(1000);
        // This tap runs with the restored token, so it must now open a sign-in dialog rather than
        // be refused.
        tap(signIn);
        waitUntil("the sign-in dialog with the new token", () -> signInDialogs(main) > shown);
    }

    /** A grant raises the cached and the server's total and the screen shows it; a refusal changes nothing and says why. */
    @Test
    public void grantsRaiseTheTotalsAndRefusalsTakeTheErrorPath() {
        MainActivity main = launchToMain();
        double before = SpScore.getScore();
        AtomicReference<ScoreBean> granted = new AtomicReference<>();
        // Grants 500 coins, passed as the string "500.0". The cached total must rise by exactly
        // that amount once the callback has run.
        ScoreModel.getInstance().addScore(main, ScoreModel.ID_ADD_SCORE_4, "500.0", ScoreModel.TYPE_SCORE_1, granted::set);
        waitUntil("the grant", () -> granted.get() != null);
        assertEquals(before + 500, SpScore.getScore(), 0.001);
        // SpScore.getNoZeroScoreStr formats the cached total. shows walks the whole decor view
        // looking for a TextView with exactly that text.
        assertTrue("the total shows", shows(main.getWindow().getDecorView(), SpScore.getNoZeroScoreStr()));
        AtomicReference<ScoreBean> server = new AtomicReference<>();
        // Asks the backend for its own total, so the grant is checked on the server as well as in
        // the local cache.
        ScoreModel.getInstance().getUserScoreInfo(server::set);
        waitUntil("the server's total", () -> server.get() != null);
        assertEquals(before + 500, server.get().getAllScore(), 0.001);

        AtomicReference<ScoreBean> spent = new AtomicReference<>();
        // Spending 999999 is more than the account holds. The refusal must leave the cached total
        // at before + 500 and must never invoke the callback.
        ScoreModel.getInstance().consumeScore(main, ScoreModel.ID_ADD_SCORE_4, "999999", spent::set);
        waitUntil("the refusal", () -> "金币不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull("no callback on a refusal", spent.get());
        assertEquals(before + 500, SpScore.getScore(), 0.001);

        AtomicReference<ActiveBean> added = new AtomicReference<>();
        ActiveModel.getInstance().addActiveCheckLogin(main, ActiveModel.TYPE_ACTIVE_MINE_VIDEO, 5, true, added::set);
        waitUntil("the activity grant", () -> added.get() != null);
        int active = SpActive.getActive();
        assertEquals(added.get().getActivity(), active);
        boolean[] called = new boolean[1];
        // Starts with a non-null bean, so a null read later proves the callback itself handed
        // null.
        AtomicReference<ActiveBean> taken = new AtomicReference<>(new ActiveBean());
        // Asks for one more activity point than the account now has, which forces the backend to
        // refuse.
        ActiveModel.getInstance().addActiveCheckLogin(main, ActiveModel.TYPE_ACTIVE_SCORE_EXCHANGE, active + 1, false, bean -> {
            called[0] = true;
            taken.set(bean);
        });
        waitUntil("the activity refusal", () -> called[0]);
        assertNull("a refusal hands null", taken.get());
        assertEquals("活跃度不足", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(active, SpActive.getActive());
    }

    /** Nothing to give (no record, no session to warn of) reaches the caller as null; an unreachable server takes each error path. */
    @Test
    public void emptyAndFailedRepliesReachTheCallers() {
        MainActivity main = launchToMain();
        // The sentinel is compared by reference with !=, so any write from the callback ends the
        // wait, including a null one.
        Object[] hit = {"unset"};
        ScoreModel.getInstance().getHitRecord(main, callBack(hit));
        Object[] tower = {"unset"};
        RankingModel.getInstance().getTowerPop(main, callBack(tower));
        waitUntil("the empty replies", () -> hit[0] != "unset" && tower[0] != "unset");
        assertNull("no record", hit[0]);
        assertNull("no session to warn of", tower[0]);

        double coins = SpScore.getScore();
        // Sends every later request to an address where the connection fails, so each model below
        // takes its failure branch.
        HttpConfig.BASE_URL = "http://127.0.0.1:1/miniapp/";
        boolean[] paid = new boolean[1];
        ScoreModel.getInstance().addScore(main, ScoreModel.ID_ADD_SCORE_4, "500.0", ScoreModel.TYPE_SCORE_1, bean -> paid[0] = true);
        Object[] active = {"unset"};
        ActiveModel.getInstance().addActiveCheckLogin(main, ActiveModel.TYPE_ACTIVE_MINE_VIDEO, 5, true, bean -> active[0] = bean);
        Object[] pop = {"unset"};
        RankingModel.getInstance().getTowerPop(main, callBack(pop));
        String[] towerCount = new String[1];
        ExchangeModel.getInstance().hasTowerCount(new NormalCallBack() {
            @Override
            public void onCall() {
                towerCount[0] = "called";
            }

            @Override
            public void onError(String msg) {
                towerCount[0] = msg;
            }
        });
        // Each slot starts with a value that no callback writes: "unset" for two of them and null
        // for towerCount. The wait therefore ends only once every error path has run.
        waitUntil("the errors", () -> active[0] != "unset" && pop[0] != "unset" && towerCount[0] != null);
        assertNull("the activity callback hears null", active[0]);
        assertEquals("onError", pop[0]);
        assertEquals("阿哦，网络丢失了~", towerCount[0]);
        // The coin grant never reports back on failure, so its silence can only be judged after a
        // pause.
        idle(500);
        assertTrue("the coin grant is never confirmed", !paid[0]);
        assertNotNull("the failure is shown", ShadowToast.getTextOfLatestToast());
        // The failed grant must leave the cached coin total unchanged.
        assertEquals(coins, SpScore.getScore(), 0.001);
    }

    /** getHighPriceProduct answers a CommonCallBack of Product with the product, one of HighPriceBean with the whole body. */
    @Test
    public void prizeLookupAnswersEachCallerInItsForm() {
        launchToMain();
        AtomicReference<Product> product = new AtomicReference<>();
        // Both requests use the same id "1" but callbacks with different type arguments. Each
        // answer must arrive in the form its own callback declares.
        RankingModel.getInstance().getHighPriceProduct("1", new CommonCallBack<Product>() {
            @Override
            public void onCallBack(Product p) {
                product.set(p);
            }
        });
        AtomicReference<HighPriceBean> bean = new AtomicReference<>();
        RankingModel.getInstance().getHighPriceProduct("1", new CommonCallBack<HighPriceBean>() {
            @Override
            public void onCallBack(HighPriceBean b) {
                bean.set(b);
            }
        });
        waitUntil("both answers", () -> product.get() != null && bean.get() != null);
        assertNotNull(bean.get().getProduct());
        assertEquals(bean.get().getProduct().getPid(), product.get().getPid());
        // Both answers must describe the same product, and its pid must not be 0.
        assertNotEquals(0, product.get().getPid());
    }

    /** A callback that records the body, or "onError". */
    private static <T> CommonCallBack<T> callBack(Object[] out) {
        // onCallBack stores the body as given, null included. onError stores the marker "onError",
        // which the failure test compares against.
        return new CommonCallBack<T>() {
            @Override
            public void onCallBack(T t) {
                out[0] = t;
            }

            @Override
            public void onError() {
                out[0] = "onError";
            }
        };
    }

    private static long signInDialogs(MainActivity main) {
        // Counts the SignInDialog instances currently held by the activity's fragment manager.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SignInDialog).count();
    }

    /**
     * Depth-first search over the view tree. contentEquals compares characters, so a styled
     * CharSequence still matches its plain text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
