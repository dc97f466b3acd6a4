/*
 * Handles a tap on a card cell. It drops repeated taps, plays the click sound and checks the
 * index, then either shows how many copies are missing or sends a compose request. A successful
 * compose posts CardComposeRefreshCardListEvent, which is the only link back to the pages; they
 * reload their lists when it arrives.
 */
package com.pritania.core.card_compose.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.core.card_compose.event.CardComposeRefreshCardListEvent;
import com.pritania.core.card_compose.model.CardComposeViewModel;
import com.pritania.dialog.LoadingDialog;
import com.pritania.event.EventBusHelper;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Card click on a compose page: a card held needCount times is composed into its prize; a card
 * still short of that says how many are missing.
 */
public class CardComposeItemListener implements OnItemClickListener {

    /**
     * Used for the click sound and to create the loading dialog during a compose.
     */
    private final Context mContext;

    public CardComposeItemListener(Context context, int pagerPosition) {
        mContext = context;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Repeated taps on the same view id in quick succession are dropped before any sound plays
        // or request is sent.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(mContext, R.raw.click);
        // A position outside the current data is ignored, so get is never called with an invalid
        // index.
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        CardComposeViewModel.Card card = (CardComposeViewModel.Card) adapter.getData().get(position);
        // Cards with no compose target (needCount 0 or less) do nothing when tapped.
        if (card.getNeedCount() <= 0) {
            return;
        }
        if (card.getCount() < card.getNeedCount()) {
            // Example: needCount 5 and count 3 make the message say that 2 more cards of that name
            // are needed.
            ToastUtil.show("还差" + (card.getNeedCount() - card.getCount()) + "张" + card.getName() + "才能合成哦，快去抽卡吧");
            return;
        }
        composeCard(card);
    }

    /**
     * On success every compose page reloads its cards, so the spent cards disappear from the grid.
     */
    private void composeCard(CardComposeViewModel.Card card) {
        // Shown for the whole request; each callback cancels it before doing anything else.
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("composeId", String.valueOf(card.getId()));
        MyHttpUtil.postWithToken(HttpAPI.URL_GET_CARD_COMPOSE_CARD, params).execute(new ClassCallBack<Result<String>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                ToastUtil.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Result<String> result, int id) {
                loadingDialog.cancel();
                // Result code 1 means success. Otherwise the server's message is shown if it has
                // one, and a generic failure text if not.
                if (result != null && result.getResultCode() == 1) {
                    ToastUtil.show("合成成功，奖品已放入背包");
                    EventBusHelper.post(new CardComposeRefreshCardListEvent());
                } else if (result != null && !TextUtils.isEmpty(result.getResultMsg())) {
                    ToastUtil.show(result.getResultMsg());
                } else {
                    ToastUtil.show("合成失败，请稍后重试");
                }
            }
        });
    }
}
