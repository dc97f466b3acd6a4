/*
 * Fetches one order by id and posts only its order part to the view model. The reply must have
 * resultCode 1 and a body; any other outcome, including an exception, is printed and posts
 * nothing.
 */
package com.pritania.core.zero_bidding

import com.pritania.cache.token.SpToken
import com.pritania.http.RetrofitUtils

/**
 * Loads one won order (app/getNewOrderById) into orderInfoResult; a failed request leaves the
 * screen as it is.
 */
suspend fun orderInfoRequest(id: String, model: ZeroBiddingOrderViewModel) {
    try {
        val map = HashMap<String, Any>()
        map["id"] = id
        val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
            .getOrderInfo(SpToken.getToken(), map)
        if (result != null && result.resultCode == 1 && result.resultBody != null) {
            // Sets value directly, so the caller must run this on the main thread, as
            // viewModelScope does. The posted order itself may still be null.
            model.orderInfoResult.value = result.resultBody.order
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
