/*
 * Holds the order-screen state for the zero-price bidding flow and publishes each server outcome
 * through its own LiveData. getOrderInfo and getSprintRecord launch in viewModelScope and pass
 * this ViewModel to the top-level suspend functions orderInfoRequest and sprintRecordRequest.
 * updateHitRecord instead posts its form directly through ZeroBiddingService. All launches belong
 * to viewModelScope, so pending requests are cancelled when the ViewModel is cleared.
 */
package com.pritania.core.zero_bidding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.cache.token.SpToken
import com.pritania.core.zero_bidding.entity.OrderInfo
import com.pritania.http.RetrofitUtils
import kotlinx.coroutines.launch

class ZeroBiddingOrderViewModel : ViewModel() {

    val orderInfoResult: MutableLiveData<OrderInfo.OrderBean> = MutableLiveData()
    val sprintRecordResult: MutableLiveData<String> = MutableLiveData()

    /**
     * Becomes true only when the server answers with resultCode 1. A null result, any other code
     * or a thrown exception all give false, so observers always receive a value.
     */
    val updateHitRecordResult: MutableLiveData<Boolean> = MutableLiveData()

    fun getOrderInfo(id: String) {
        viewModelScope.launch {
            orderInfoRequest(id, this@ZeroBiddingOrderViewModel)
        }
    }

    fun getSprintRecord(id: String) {
        viewModelScope.launch {
            sprintRecordRequest(id, this@ZeroBiddingOrderViewModel)
        }
    }

    fun updateHitRecord(
        id: String,
        loginType: Int,
        gameId: String,
        platform: Int,
        contact: String,
        contactType: Int,
        serviceArea: String,
        remarks: String
    ) {
        viewModelScope.launch {
            try {
                // Int arguments stay Int in the body, unlike the receive functions in this
                // package, which turn most fields into strings.
                val map = HashMap<String, Any>()
                map["id"] = id
                map["loginType"] = loginType
                map["gameId"] = gameId
                map["platform"] = platform
                map["contact"] = contact
                map["contactType"] = contactType
                map["serviceArea"] = serviceArea
                map["remarks"] = remarks
                val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .updateHitRecord(SpToken.getToken(), map)
                updateHitRecordResult.value = result?.resultCode == 1
            } catch (e: Exception) {
                updateHitRecordResult.value = false
            }
        }
    }

}
