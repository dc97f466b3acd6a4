/*
 * Loads the bidding order list for the current token on the ViewModel's coroutine scope and
 * publishes the outcome through biddingListResult. A response with result code 1 and a non-null
 * body yields its list, while any other response, a null response or a thrown exception yields
 * null, so observers see one value per call.
 */
package com.pritania.core.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.cache.token.SpToken
import com.pritania.core.exchange.bean.NewExchangeOrderList
import com.pritania.core.zero_bidding.ZeroBiddingService
import com.pritania.http.Result
import com.pritania.http.RetrofitUtils
import kotlinx.coroutines.launch

class ExchangeBiddingViewModel : ViewModel() {

    var biddingListResult: MutableLiveData<List<NewExchangeOrderList.ExchangeOrderBean>> =
        MutableLiveData()

    fun getBiddingList() {
        viewModelScope.launch {
            try {
                val retrofitService = RetrofitUtils.getService(ZeroBiddingService::class.java)
                val token = SpToken.getToken()
                val result: Result<NewExchangeOrderList>? = retrofitService.getBiddingList(token)
                // A null result fails the safe-call comparison and falls through to the else
                // branch, posting null.
                if (result?.resultCode == 1 && null != result.resultBody) {
                    biddingListResult.value = result.resultBody.list
                } else {
                    biddingListResult.value = null
                }
            } catch (e: Exception) {
                biddingListResult.value = null
            }
        }
    }
}
