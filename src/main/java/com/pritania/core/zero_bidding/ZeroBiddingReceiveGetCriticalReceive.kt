/*
 * Uses the same form and result handling as getBiddingReceive, but posts to receiveHitProduct, the
 * claim for a full-hit prize. It writes to the same biddingReceive and repeatExchange LiveData. As
 * a result, an observer on ZeroBiddingReceiveViewModel cannot tell which of the two calls produced
 * a value.
 */
package com.pritania.core.zero_bidding

import android.text.TextUtils
import com.lanrotro.toast.ToastUtil
import com.pritania.cache.token.SpToken
import com.pritania.core.zero_bidding.entity.ReceiveBiddingBean
import com.pritania.http.RetrofitUtils

suspend fun getCriticalReceive(bean: ReceiveBiddingBean, model: ZeroBiddingReceiveViewModel) {
    try {
        val map = HashMap<String, Any>()
        map["id"] = "${bean.id}"
        map["loginType"] = "${bean.loginType}"
        map["gameId"] = "${bean.gameId}"
        map["num"] = "${bean.num}"
        map["platform"] = "${bean.platform}"
        map["contact"] = "${bean.contact}"
        map["remarks"] = "${bean.remarks}"
        map["serviceArea"] = bean.serviceArea
        map["contactType"] = bean.contactType
        val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
            .receiveHitProduct(SpToken.getToken(), map)
        if (result != null && result.resultCode == 1) {
            model.biddingReceive.value = true
        } else {
            val resultMsg = if (result != null && !TextUtils.isEmpty(result.resultMsg)) {
                result.resultMsg
            } else {
                "信息保存失败，请重试"
            }
            // A server message exactly equal to the already-exists text counts as a repeat claim:
            // repeatExchange becomes true and biddingReceive is left unchanged.
            if (TextUtils.equals("已存在该记录", resultMsg)) {
                model.repeatExchange.value = true
            } else {
                ToastUtil.show(resultMsg)
                model.biddingReceive.value = false
            }
        }
    } catch (e: Exception) {
        ToastUtil.show("信息保存失败，请重试")
        model.biddingReceive.value = false
    }
}
