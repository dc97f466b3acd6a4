/*
 * Stores an ExchangeCardListBean as one Gson JSON string and reads it back.
 * setExchangeCardListShow reads that string, changes one item and writes it back, so the show flag
 * of an item survives later reads.
 */
package com.pritania.cache.exchange_code;

import com.google.gson.Gson;
import com.pritania.entity.ExchangeCardListBean;
import com.sw.basiclib.utils.SPUtils;

/**
 * The free exchange codes last received, stored as JSON with the "shown" flag of each code, so a
 * code revealed by a video stays revealed.
 */
public class SpExchangeCode {
    private static final String EXCHANGE_CODES = "exchange_codes";

    public static void saveExchangeCodes(ExchangeCardListBean bean) {
        SPUtils.put(EXCHANGE_CODES, new Gson().toJson(bean));
    }

    /**
     * Never null: with nothing stored (or unreadable JSON) an empty bean whose list is null.
     */
    public static ExchangeCardListBean getExchangeCardList() {
        String json = (String) SPUtils.get(EXCHANGE_CODES, "");
        ExchangeCardListBean bean = null;
        try {
            // For an empty stored string Gson returns null instead of throwing, which leads to the
            // fresh bean below.
            bean = new Gson().fromJson(json, ExchangeCardListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean != null ? bean : new ExchangeCardListBean();
    }

    /**
     * Marks the code at position as shown (or hidden); a position outside the stored list is
     * ignored.
     */
    public static void setExchangeCardListShow(int position, boolean show) {
        ExchangeCardListBean bean = getExchangeCardList();
        // Guards against a missing list and an index out of range before any write; for example,
        // position 3 with two stored codes returns and writes nothing.
        if (bean.getList() == null || position < 0 || position >= bean.getList().size()) {
            return;
        }
        bean.getList().get(position).setShow(show);
        // The whole bean is serialized again, so every code is stored along with the changed flag.
        saveExchangeCodes(bean);
    }
}
