/*
 * Submits the receipt form for a won bid through ZeroBiddingService.getBiddingReceive and reports
 * the outcome on a ZeroBiddingReceiveViewModel. A resultCode of 1 sets biddingReceive to true. The
 * server's already-exists message sets repeatExchange instead and shows no toast. Any other
 * failure or exception shows a toast and sets biddingReceive to false.
 */
package com.pritania.core.zero_bidding

import android.text.TextUtils
import com.lanrotro.toast.ToastUtil
import com.pritania.cache.token.SpToken
import com.pritania.core.zero_bidding.entity.ReceiveBiddingBean
import com.pritania.http.RetrofitUtils

suspend fun getBiddingReceive(bean: ReceiveBiddingBean, model: ZeroBiddingReceiveViewModel) {
    try {
        val map = HashMap<String, Any>()
        // Most fields are sent as strings built from templates, while serviceArea and contactType
        // keep their own types.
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
            .getBiddingReceive(SpToken.getToken(), map)
        if (result != null && result.resultCode == 1) {
            model.biddingReceive.value = true
        } else {
            // Uses the fixed retry message when there is no result or its message is empty, so the
            // toast never shows blank text.
            val resultMsg = if (result != null && !TextUtils.isEmpty(result.resultMsg)) {
                result.resultMsg
            } else {
                "信息保存失败，请重试"
            }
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
