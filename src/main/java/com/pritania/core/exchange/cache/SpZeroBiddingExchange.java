/*
 * Saves and reads an integer status for each exchange id through SPUtils, under a key made of a
 * fixed prefix, a yyyyMMdd date and the id; reads pass -1 as the default for a missing key.
 */
package com.pritania.core.exchange.cache;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpZeroBiddingExchange {

    /**
     * The date is formatted once, when the class initialises, so every key in a process carries
     * that day and a status saved under an earlier day's prefix is not found.
     */
    private static final String ZERO_BIDDING_EXCHANGE_ID = "ZERO_BIDDING_EXCHANGE_ID" + DateUtil.format("yyyyMMdd", new Date());

    public static void saveExchangeStatus(String exchangeId,int status){
        SPUtils.put(ZERO_BIDDING_EXCHANGE_ID + exchangeId,status);
    }

    public static int getExchangeStatus(String exchangeId){
        return (int) SPUtils.get(ZERO_BIDDING_EXCHANGE_ID + exchangeId,-1);
    }

}
