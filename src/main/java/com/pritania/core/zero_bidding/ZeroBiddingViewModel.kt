/*
 * Serves three independent auction requests plus a fire-and-forget read receipt, each fetching
 * ZeroBiddingService through RetrofitUtils with the stored token. Every fetch ends by posting to
 * its own LiveData, with null standing for failure or nothing to show. The only shared state is
 * outBiddingLoading, which lets one outbid check run at a time. The flag is read and written
 * without a lock, so callers are expected on the main thread, where viewModelScope also resumes.
 */
package com.pritania.core.zero_bidding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.cache.token.SpToken
import com.pritania.config.ConfigManager
import com.pritania.core.zero_bidding.entity.BiddingFailureListBean
import com.pritania.core.zero_bidding.entity.BiddingSuccessListBean
import com.pritania.core.zero_bidding.entity.ZeroProduct
import com.pritania.http.RetrofitUtils
import kotlinx.coroutines.launch

/**
 * Zero-price auction data for ZeroBiddingActivity and the MainActivity notices: the product list,
 * the bids the user lost (outbid) and the ones the user won.
 */
class ZeroBiddingViewModel : ViewModel() {

    /**
     * Null covers a thrown request, a resultCode other than 1, and a missing body or list.
     */
    val zeroProductListResult: MutableLiveData<List<ZeroProduct.ZeroProductBean>?> = MutableLiveData()

    /**
     * Unread outbid notices; null when there are none.
     */
    val outBiddingInfoResult: MutableLiveData<BiddingFailureListBean?> = MutableLiveData()

    /**
     * Won auctions; null when the request failed.
     */
    val successBiddingResult: MutableLiveData<BiddingSuccessListBean?> = MutableLiveData()

    /**
     * Set before the request starts and cleared in finally, so it resets on success, failure and
     * cancellation alike.
     */
    private var outBiddingLoading = false

    fun queryZeroProduct() {
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .queryBiddingProductList(SpToken.getToken(), ConfigManager.getInstance().PLATFORM_ID)
                zeroProductListResult.value = if (result?.resultCode == 1) result.resultBody?.list else null
            } catch (e: Exception) {
                zeroProductListResult.value = null
            }
        }
    }

    /**
     * Asks for unread outbid notices. Returns true while an earlier check is still running, so a
     * product tap is held back until the pending notice has arrived.
     */
    fun toGetOutBiddingInfo(): Boolean {
        // Example: a first call returns false and starts the request. A second call before the
        // reply returns true and starts nothing. Once the reply is posted, the next call starts a
        // new request.
        if (outBiddingLoading) return true
        outBiddingLoading = true
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .getOutBiddingInfo(SpToken.getToken())
                val bean = result?.resultBody
                // An empty list posts null just as a failure does, so any non-null value holds at
                // least one notice.
                outBiddingInfoResult.value =
                    if (result?.resultCode == 1 && bean != null && !bean.list.isNullOrEmpty()) bean else null
            } catch (e: Exception) {
                outBiddingInfoResult.value = null
            } finally {
                outBiddingLoading = false
            }
        }
        return false
    }

    fun getBiddingSuccess() {
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .getBiddingSuccess(SpToken.getToken())
                // On resultCode 1 the body is posted as is, so it can be null, or carry a null
                // list, even on success.
                successBiddingResult.value = if (result?.resultCode == 1) result.resultBody else null
            } catch (e: Exception) {
                successBiddingResult.value = null
            }
        }
    }

    /**
     * Marks outbid notices as read; ids are joined by commas ("3,7").
     */
    fun getReadBiddingInfo(ids: String) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["ids"] = ids
                // The reply is not read and errors are dropped, so the caller gets no result and
                // no LiveData changes.
                RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .getReadBiddingInfo(SpToken.getToken(), map)
            } catch (e: Exception) {
            }
        }
    }
}
