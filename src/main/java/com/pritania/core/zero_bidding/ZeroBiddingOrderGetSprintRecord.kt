/*
 * Sends the sprint request for one order id and posts the reply body only on resultCode 1. Another
 * code or an exception posts nothing, so observers see no change.
 */
package com.pritania.core.zero_bidding

import com.pritania.cache.token.SpToken
import com.pritania.http.RetrofitUtils

/**
 * Speeds up a won order after the day's fifth video (app/sprintRecord); the reply text goes to
 * sprintRecordResult.
 */
suspend fun sprintRecordRequest(id: String, model: ZeroBiddingOrderViewModel) {
    try {
        val map = HashMap<String, Any>()
        map["id"] = id
        val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
            .getSprintRecord(SpToken.getToken(), map)
        if (result != null && result.resultCode == 1) {
            // Posted even when the body is null. Like orderInfoRequest, this needs the main
            // thread.
            model.sprintRecordResult.value = result.resultBody
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
