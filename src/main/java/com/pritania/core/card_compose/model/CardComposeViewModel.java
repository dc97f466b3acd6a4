/*
 * Three LiveData fields each receive the answer from one endpoint: the page's card list, a draw,
 * and the draw record. All three queries go through request, which converts the map with toParams,
 * posts it with postWithToken and sets the target LiveData once per reply. Every endpoint answers
 * with the same CardListBean body, so one Card type carries the fields for all three: count and
 * needCount for the grid, and createDate for the record.
 */
package com.pritania.core.card_compose.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.sw.basiclib.http.ClassCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Card list and card draw of one compose page, and the user's draw record. Every request ends by posting a value: the list on
 * success, null on any failure.
 */
public class CardComposeViewModel extends ViewModel {

    /**
     * Observers see only the latest answer, so two overlapping queries on the same field end with
     * whichever reply arrives last.
     */
    private final MutableLiveData<List<Card>> cardList = new MutableLiveData<>();
    private final MutableLiveData<List<Card>> drawCardList = new MutableLiveData<>();
    private final MutableLiveData<List<Card>> recordList = new MutableLiveData<>();

    public MutableLiveData<List<Card>> getCardList() {
        return cardList;
    }

    /**
     * A successful draw posts the drawn cards; the page treats exactly five as a full draw.
     */
    public MutableLiveData<List<Card>> getDrawCardList() {
        return drawCardList;
    }

    /**
     * @param map id (the card type), page and pageSize
     */
    public void queryCardList(HashMap<String, Object> map) {
        request(HttpAPI.URL_GET_CARD_COMPOSE_CARD_LIST, map, cardList);
    }

    /**
     * @param map id (the card type to draw from)
     */
    public void queryDrawCardList(HashMap<String, Object> map) {
        request(HttpAPI.URL_TAKE_DRAW, map, drawCardList);
    }

    /**
     * The cards the user has drawn, newest first; each carries its createDate.
     */
    public MutableLiveData<List<Card>> getRecordList() {
        return recordList;
    }

    /**
     * @param map page and pageSize
     */
    public void queryRecordList(HashMap<String, Object> map) {
        request(HttpAPI.URL_GET_CARD_LIST, map, recordList);
    }

    private void request(String url, HashMap<String, Object> map, MutableLiveData<List<Card>> target) {
        MyHttpUtil.postWithToken(url, toParams(map)).execute(new ClassCallBack<Result<CardListBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Observers cannot tell a network error from a rejected answer; both arrive as
                // null.
                target.setValue(null);
            }

            @Override
            public void onResponse(Result<CardListBean> result, int id) {
                // Success requires result code 1 and a non-null body; the list is passed on as it
                // is and may be null or empty.
                if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {
                    target.setValue(result.getResultBody().getList());
                } else {
                    target.setValue(null);
                }
            }
        });
    }

    /**
     * The callers build their maps with Object values; the request body carries them as strings.
     */
    static HashMap<String, String> toParams(Map<String, Object> map) {
        // Example: {page=2, pageSize=20} becomes {"page":"2","pageSize":"20"}; a null value
        // becomes an empty string, and a null map gives an empty map.
        HashMap<String, String> params = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // String.valueOf returns strings unchanged, so callers that already pass strings
                // get the same values.
                params.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        return params;
    }

    /**
     * resultBody of the card list and of a draw: {"list":[card, ...]}.
     */
    public static class CardListBean {
        private List<Card> list;

        public List<Card> getList() {
            return list;
        }
    }

    /**
     * One card of a compose type: the user holds count of it, and needCount of it compose the
     * card's prize.
     */
    public static class Card {
        /**
         * The value sent as composeId when this card is composed.
         */
        private int id;
        private String name;
        private String img;
        /**
         * Copies held; the adapter and the click listener both compare it with needCount.
         */
        private int count;
        private int needCount;
        /**
         * May be null; the record row then shows an empty time.
         */
        private String createDate;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getCount() {
            return count;
        }

        public int getNeedCount() {
            return needCount;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
