/*
 * Drives the app's customer-service, wish-list, flash-sale and card-collection screens end to end
 * under Robolectric. Each test starts from the main activity and reaches every screen only by
 * tapping, as a user would. The helpers at the bottom carry the shared steps: click taps a view
 * and then idles 600 ms for the app to respond, and page finds a live fragment of a given type.
 * The ticket tests chain openTicketForm and then sendTicket. The card checks read counts straight
 * from CardComposeAdapter's data, so they follow the model rather than the on-screen text.
 */
package com.pritania;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.moor.imkf.KfChat;
import com.pritania.core.card_collect.CardCollectActivity;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.card_compose.adpater.CardComposeAdapter;
import com.pritania.core.card_compose.dialog.DrawCardDialog;
import com.pritania.core.card_compose.fragement.CardComposePageFragment;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.core.customer.CustomerMessageActivity;
import com.pritania.core.customer.CustomerRecordActivity;
import com.pritania.core.customer.CustomerReplyActivity;
import com.pritania.core.customer.CustomerServiceActivity;
import com.pritania.core.customer.adapter.CustomerMessageAdapter;
import com.pritania.core.customer.adapter.CustomerReplyAdapter;
import com.pritania.core.index.IndexVerticalFragment;
import com.pritania.core.main.MainActivity;
import com.pritania.core.miaosha.MiaoShaRecordActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.core.miaosha.fragment.MiaoshaFragment;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.core.wish_list.WishInfoActivity;
import com.pritania.core.wish_list.WishListActivity;
import com.pritania.fragment.MineFragment;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.cache.user.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Customer service, wishes, the flash-sale draw, card compose and the card collection. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppTestSupport {


    /** C1: a known user gets the chat SDK; a user without a name gets the ticket form, which refuses an incomplete
     * ticket and text over 300 characters, and takes a complete one. */
    @Test
    public void ticketSubmitted() {
        MainActivity main = launchToMain();
        click(page(main, MineFragment.class).requireView(), R.id.iv_call_service);
        // The stored user still has a name here, so the tap passes the user id to KfChat and opens
        // no screen of its own; peekNextStartedActivity returning null shows that nothing was
        // launched.
        assertEquals(SpUser.getUserInfo().getUserId(), KfChat.getLastUserId());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // openTicketForm blanks the name first, so the same button now starts the in-app form
        // instead of the chat.
        CustomerServiceActivity form = openTicketForm(main);
        // The form checks the fields in a fixed order, type first, then content, then contact, so
        // each send here trips only the next missing field.
        click(form, R.id.tv_customer_send);
        assertEquals("请选择反馈问题类型", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_customer_type_2);
        click(form, R.id.tv_customer_send);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        EditText content = form.findViewById(R.id.et_customer_content);
        // Exactly 300 characters fill the limit without tripping it; the 301st character, appended
        // on the next lines, is the one the form must refuse.
        content.setText("长".repeat(300));
        // Puts the cursor at the end, as a user's would be, before one more character is typed.
        content.setSelection(300);
        content.getText().append("字");
        assertEquals("最多输入300个字", ShadowToast.getTextOfLatestToast());
        // The extra character was dropped, not kept, so the length stays at the limit.
        assertEquals(300, content.length());
        // The counter shows the current length over the limit, here 300 of 300.
        assertEquals("300/300", text(form.getWindow().getDecorView(), R.id.tv_customer_num));
        // Type and content are now valid and no contact was given, so the third check fires.
        click(form, R.id.tv_customer_send);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // sendTicket returns the record screen only after the form has finished, so a non-null
        // result means the complete ticket was accepted.
        assertNotNull(sendTicket(form));
    }

    /** C2: the history lists the ticket, an empty reply is refused, a reply is sent and shows in the thread. */
    @Test
    public void ticketHistoryAndReply() {
        // sendTicket leaves the test on the record screen, which links to the ticket history.
        CustomerRecordActivity record = sendTicket(openTicketForm(launchToMain()));
        click(record, R.id.tv_customer_show_record);
        CustomerMessageActivity history = next(record, CustomerMessageActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_customer_message);
        CustomerMessageAdapter messages = (CustomerMessageAdapter) list.getAdapter();
        // The first page is short, so the list asks for the next one, which is empty and ends the loading.
        waitUntil("the ticket is listed and the next page asked for", () -> messages.getData().size() == 1
                && messages.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // The row shows the content and the category that sendTicket entered, the category coming
        // from its choice of type button 2.
        assertEquals("金币没有到账", text(list.getChildAt(0), R.id.tv_customer_message_content));
        assertEquals("金币", text(list.getChildAt(0), R.id.tv_customer_message_type));
        click(list.getChildAt(0));
        CustomerReplyActivity thread = next(history, CustomerReplyActivity.class);
        RecyclerView replies = thread.findViewById(R.id.rv_customer_reply);
        // A new thread holds one item, the ticket itself, before any reply is sent.
        waitUntil("the thread", () -> replies.getAdapter().getItemCount() == 1);
        click(thread, R.id.tv_customer_reply_send);
        // An empty reply field is refused before anything is sent.
        assertEquals("请输入消息", ShadowToast.getTextOfLatestToast());
        ((EditText) thread.findViewById(R.id.et_customer_reply_send)).setText("  请尽快处理 ");
        // The reply is padded with spaces on both sides to show that it is trimmed before it is
        // stored.
        click(thread, R.id.tv_customer_reply_send);
        waitUntil("the reply shows", () -> replies.getAdapter().getItemCount() == 2);
        // Gives the screen extra time after the new item appears, before the stored text and the
        // input field are read.
        idle(300);
        assertEquals("请尽快处理", ((CustomerReplyAdapter) replies.getAdapter()).getData().get(1).getContent());
        // A sent reply clears the input field.
        assertEquals("", ((EditText) thread.findViewById(R.id.et_customer_reply_send)).getText().toString());
    }

    /** C3: an empty wish is refused; a wish is made (after its reward video), listed and read. */
    @Test
    public void wishMadeListedAndRead() {
        MainActivity main = launchToMain();
        click(page(main, MineFragment.class).requireView(), R.id.rl_wish_list);
        EditWishActivity edit = next(main, EditWishActivity.class);
        // The first tap sends with the field untouched; the next sends spaces only, which the same
        // message refuses, so the content is trimmed before it is checked.
        click(edit, R.id.rl_confirm);
        assertEquals("请输入愿望清单内容", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_content)).setText("   ");
        click(edit, R.id.rl_confirm);
        assertEquals("请输入愿望清单内容", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_content)).setText(" 想要一个新皮肤 ");
        click(edit, R.id.rl_confirm);
        // The wish is only made after its reward video, so the test waits for the success panel
        // rather than checking right after the tap.
        waitUntil("the wish is made", () -> edit.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, edit.findViewById(R.id.cl_edit).getVisibility());
        click(edit, R.id.tv_see_wish_list);
        WishListActivity wishes = next(edit, WishListActivity.class);
        RecyclerView list = wishes.findViewById(R.id.rv_wish_list);
        // Both counts must be 1, so that a laid-out row exists before its text is read.
        waitUntil("the wish is listed", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // The list shows the wish with its surrounding spaces trimmed.
        assertEquals("想要一个新皮肤", text(list.getChildAt(0), R.id.tv_wish_main));
        click(list.getChildAt(0));
        WishInfoActivity info = next(wishes, WishInfoActivity.class);
        assertEquals("想要一个新皮肤", text(info.getWindow().getDecorView(), R.id.tv_wish_content));
        assertEquals("还没上架，再写一条", text(info.getWindow().getDecorView(), R.id.tv_save));
    }

    /** C4: the flash-sale draw is joined on the running round; after the round its record shows the prize. */
    @Test
    public void flashSaleDrawAndRecord() {
        MainActivity main = launchToMain();
        // The Mine banner at position 6 leads to the flash sale.
        click(bannerPage(page(main, MineFragment.class), 6));
        MiaoshaActivity sale = next(main, MiaoshaActivity.class);
        // The session pages arrive asynchronously; the fragment lookup below would fail with an
        // AssertionError if it ran before they were attached.
        waitUntil("the sessions", () -> sale.getSupportFragmentManager().getFragments().size() > 0);
        MiaoshaFragment running = page(sale, MiaoshaFragment.class);
        RecyclerView items = running.requireView().findViewById(R.id.rv_list);
        waitUntil("the items", () -> items.getChildCount() > 0);
        assertEquals("立即抽奖", text(items.getChildAt(0), R.id.tv_btn));
        click(items.getChildAt(0).findViewById(R.id.rl_btn));
        // Joining raises the round's participation count to 1, and the button then offers more
        // tries instead of a first draw.
        waitUntil("the draw is joined", () -> "本轮参与：1".equals(text(items.getChildAt(0), R.id.tv_num_part_in)));
        assertEquals("增加次数", text(items.getChildAt(0), R.id.tv_btn));
        // Moves the backend clock forward 12 × 3,600,000 ms, that is 43,200,000 ms or twelve
        // hours, so the running round has ended before its record is read.
        backend.advanceTime(12L * 3600_000);
        click(running.requireView().findViewById(R.id.iv_record));
        MiaoShaRecordActivity records = next(sale, MiaoShaRecordActivity.class);
        waitUntil("today's record", () -> {
            // The day container is looked up from the decor view and checked for null and
            // visibility, because it may not exist or may not be shown until the record loads.
            View day = records.getWindow().getDecorView().findViewById(R.id.ll_main);
            return day != null && day.isShown() && ((ViewGroup) day).getChildCount() == 1;
        });
        View round = ((ViewGroup) records.findViewById(R.id.ll_main)).getChildAt(0);
        assertTrue(text(round, R.id.tv_session).endsWith("场次"));
        // The single joined round holds one prize entry.
        assertEquals(1, ((RecyclerView) round.findViewById(R.id.rv_miaosha_record)).getAdapter().getItemCount());
    }

    /** C4: a flash-sale screen the system recreates (a rotation) fills its restored pages again. */
    @Test
    public void flashSalePagesFilledAgainAfterRecreate() {
        MainActivity main = launchToMain();
        click(bannerPage(page(main, MineFragment.class), 6));
        // The started intent is built into a controller, instead of being taken from the shadow,
        // so that the same screen can then be recreated.
        ActivityController<MiaoshaActivity> sale = Robolectric.buildActivity(MiaoshaActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitUntil("the sessions", () -> sale.get().getSupportFragmentManager().getFragments().size() > 0);
        // Recreating destroys the activity and restores its pages, so the views found before this
        // point are stale.
        sale.recreate();
        // The fragment and its list are looked up again on the new activity.
        RecyclerView items = page(sale.get(), MiaoshaFragment.class).requireView().findViewById(R.id.rv_list);
        waitUntil("the items again", () -> items.getChildCount() > 0);
    }

    /** C5: the collection (from Mine's banner) lists its nine cards and pays one for the video task; three videos open
     * the compose entry, a draw adds five cards, a short card is refused and a full one is composed. */
    @Test
    public void cardCollectAndCompose() {
        MainActivity main = launchToMain();
        IndexVerticalFragment index = page(main, IndexVerticalFragment.class);
        // The draw-card entry is hidden while the user holds no card.
        assertEquals(View.GONE, index.requireView().findViewById(R.id.tv_draw_card).getVisibility());
        // The home screen's iv_card_collect stays hidden for a new user (newcomer status -1): the first banner of Mine
        // opens the collection.
        click(bannerPage(page(main, MineFragment.class), 0));
        CardCollectActivity collect = next(main, CardCollectActivity.class);
        waitUntil("the set", () -> text(collect.getWindow().getDecorView(), R.id.tv_compose).startsWith("已收集"));
        assertEquals("已收集0/9", text(collect.getWindow().getDecorView(), R.id.tv_compose));
        assertEquals("青龙", text(collect.getWindow().getDecorView(), R.id.tv_logo_1));
        // Each tap plays one video; only after the third one is the task's card paid out.
        for (int i = 0; i < 3; i++) {
            click(collect, R.id.ll_video);
        }
        waitUntil("the video card", () -> "已收集1/9".equals(text(collect.getWindow().getDecorView(), R.id.tv_compose)));
        // The three videos are counted toward the power total.
        assertEquals("3", text(collect.getWindow().getDecorView(), R.id.tv_power_sum));
        click(collect, R.id.tv_finish);

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Switching to another tab and back is what brings the home page back, and the entry is
        // then expected to show.
        click(tabs.getTabAt(3).view);
        click(tabs.getTabAt(0).view);
        assertEquals(View.VISIBLE, index.requireView().findViewById(R.id.tv_draw_card).getVisibility());
        click(index.requireView().findViewById(R.id.tv_draw_card));
        CardComposeActivity compose = next(main, CardComposeActivity.class);
        // The compose screen opens with a guide; closing it draws the first five cards for free.
        waitUntil("the guide", () -> compose.getWindow().getDecorView().findViewById(R.id.tv_guide_card_compose_confirm) != null);
        click(compose.getWindow().getDecorView().findViewById(R.id.tv_guide_card_compose_confirm));
        CardComposePageFragment first = page(compose, CardComposePageFragment.class);
        RecyclerView grid = first.requireView().findViewById(R.id.rv_welfare);
        // Trace: held goes 6, 11, 16 and then 21. The loop stops once a card can be composed or
        // held passes 20, so it makes at most four draws, 20 drawn cards plus the video card.
        int held = 1;   // the video task's card is of this first set; closing the guide draws five for free
        while (true) {
            // drawn is a fresh copy for the lambda, because held changes between passes and the
            // lambda cannot capture it.
            int drawn = held += 5;
            waitUntil("the draw", () -> dialog(compose, DrawCardDialog.class) != null && held(grid) == drawn);
            // The dialog must be dismissed before the next draw button is tapped.
            click(dialog(compose, DrawCardDialog.class).requireView(), R.id.tv_confirm);
            if (full(grid) >= 0 || held > 20) {
                break;
            }
            click(first.requireView(), R.id.tv_draw_card_confirm);
        }
        int full = full(grid);
        // 21 cards over nine kinds cannot all stay at two or fewer (9 × 2 = 18), so some kind
        // reaches three.
        assertTrue("three of a kind after 20 cards", full >= 0);
        for (int i = 0; i < 9; i++) {
            // Tapping the first card with fewer than three is refused; the message names how many
            // are missing, for example a count of 1 gives 3 − 1 = 2.
            if (card(grid, i).getCount() < 3) {
                click(row(grid, i));
                assertTrue(ShadowToast.getTextOfLatestToast().startsWith("还差" + (3 - card(grid, i).getCount()) + "张"));
                break;
            }
        }
        int before = card(grid, full).getCount();
        click(row(grid, full));
        // Composing spends three of that card, so its count drops by three, and the total held
        // drops by three as well.
        waitUntil("the compose", () -> card(grid, full).getCount() == before - 3);
        assertEquals("合成成功，奖品已放入背包", ShadowToast.getTextOfLatestToast());
        assertEquals(held - 3, held(grid));
    }

    private static CardComposeViewModel.Card card(RecyclerView grid, int i) {
        // The index matches the grid's row order, so card(grid, i) describes the card of row(grid,
        // i).
        return ((CardComposeAdapter) grid.getAdapter()).getData().get(i);
    }

    /** Cards held on the compose page. */
    private static int held(RecyclerView grid) {
        // Adds up the counts of every card in the adapter's data, whatever their kind.
        int n = 0;
        for (CardComposeViewModel.Card c : ((CardComposeAdapter) grid.getAdapter()).getData()) {
            n += c.getCount();
        }
        return n;
    }

    /** The first card held enough times to compose, or -1. */
    private static int full(RecyclerView grid) {
        // Compares each card against its own required count rather than a fixed three, and returns
        // the first index that has enough.
        for (int i = 0; i < ((CardComposeAdapter) grid.getAdapter()).getData().size(); i++) {
            if (card(grid, i).getCount() >= card(grid, i).getNeedCount()) {
                return i;
            }
        }
        return -1;
    }

    private static String text(View root, int id) {
        // Throws if the id is missing from root or its view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The in-app form opens for a user the chat SDK cannot name. */
    private static CustomerServiceActivity openTicketForm(MainActivity main) {
        UserInfoEntity u = SpUser.getUserInfo();
        // Stores a copy of the user with the name emptied and the next field set to null, keeping
        // all the other fields, so that the service button takes the form path.
        SpUser.saveUserInfo(new UserInfoEntity(u.getUserId(), u.getUid(), u.getRegTime(), "", null, u.getIconUrl(), u.getLoginPlatform()));
        click(page(main, MineFragment.class).requireView(), R.id.iv_call_service);
        return next(main, CustomerServiceActivity.class);
    }

    private static CustomerRecordActivity sendTicket(CustomerServiceActivity form) {
        click(form, R.id.tv_customer_type_2);
        ((EditText) form.findViewById(R.id.et_customer_content)).setText("金币没有到账");
        ((EditText) form.findViewById(R.id.et_phone)).setText("12345678");
        click(form, R.id.tv_customer_send);
        // The form finishes only once the ticket has been taken, so waiting on isFinishing makes
        // sure the record screen has been started.
        waitUntil("the ticket is taken", form::isFinishing);
        return next(form, CustomerRecordActivity.class);
    }

    private static void click(android.app.Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** A user's tap (shown, with a size), then the app's reply time. */
    private static void click(View view) {
        // tap checks that the view is shown and has a size; the 600 ms idle then lets the app's
        // reply land before the next step.
        tap(view);
        idle(600);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Returns the first match in the fragment manager's order and throws AssertionError when
        // none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
