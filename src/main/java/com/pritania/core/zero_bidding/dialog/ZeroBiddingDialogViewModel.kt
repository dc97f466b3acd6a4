/*
 * Two server calls and one local counter share this view model. getBiddingInfo fills biddingInfo
 * for the dialog, and getBidding sends pid, price and batch and reports through biddingSuccess.
 * The chance counter lives in SPUtils under a key that changes each day, and every read or write
 * of it also posts bidingTime. The counter is not touched by getBidding, so the caller decides
 * when a chance is spent.
 */
package com.pritania.core.zero_bidding.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.toast.ToastUtil
import com.pritania.cache.token.SpToken
import com.pritania.core.zero_bidding.ZeroBiddingService
import com.pritania.core.zero_bidding.entity.BiddingInfo
import com.pritania.http.RetrofitUtils
import com.pritania.util.DateUtil
import com.sw.basiclib.utils.SPUtils
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Bid dialog data: the product's current auction (top price, top bidder, history, batch), placing a
 * bid of a given price, and the user's bid chances, which are kept per day on the device.
 */
class ZeroBiddingDialogViewModel : ViewModel() {

    /**
     * Null on any failure, including a resultCode other than 1.
     */
    val biddingInfo: MutableLiveData<BiddingInfo?> = MutableLiveData()
    /**
     * True only for resultCode 1. Every other path shows a toast and then posts false.
     */
    val biddingSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Bid chances left today; posted whenever they are read or changed.
     */
    val bidingTime: MutableLiveData<Int> = MutableLiveData()

    fun getBiddingInfo(pid: String) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["pid"] = pid
                val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .queryBiddingProductInfo(SpToken.getToken(), map)
                biddingInfo.value = if (result?.resultCode == 1) result.resultBody else null
            } catch (e: Exception) {
                biddingInfo.value = null
            }
        }
    }

    /**
     * Bids price coins on pid in the auction batch; on refusal the server's reason is shown.
     */
    fun getBidding(pid: String, price: Int, batch: String) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["pid"] = pid
                map["price"] = price
                map["batch"] = batch
                val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .sendBidding(SpToken.getToken(), map)
                if (result != null && result.resultCode == 1) {
                    biddingSuccess.value = true
                } else {
                    // A blank server message falls back to the fixed retry text, so the toast is
                    // never empty.
                    ToastUtil.show(if (result?.resultMsg.isNullOrEmpty()) "出价失败，请重试" else result?.resultMsg)
                    biddingSuccess.value = false
                }
            } catch (e: Exception) {
                ToastUtil.show("出价失败，请重试")
                biddingSuccess.value = false
            }
        }
    }

    /**
     * Example: the first read of a day finds nothing under the new key and returns
     * DAILY_BIDDING_TIMES, 3. After setBiddingTime(2), reads that day return 2, and the next day
     * starts again at 3.
     */
    fun getBiddingTime(): Int {
        val times = SPUtils.get(key(), DAILY_BIDDING_TIMES) as Int
        bidingTime.value = times
        return times
    }

    /**
     * Stores the count as given, with no check for negative values or the daily allowance.
     */
    fun setBiddingTime(times: Int) {
        SPUtils.put(key(), times)
        bidingTime.value = times
    }

    /**
     * The key ends in the current date as yyyyMMdd, so each day reads and writes its own entry.
     */
    private fun key(): String = BIDDING_TIMES + DateUtil.format("yyyyMMdd", Date())

    companion object {
        private const val BIDDING_TIMES = "zero_bidding_times"

        /**
         * Free bid chances each day; more come from watching a video in the dialog.
         */
        private const val DAILY_BIDDING_TIMES = 3
    }
}
