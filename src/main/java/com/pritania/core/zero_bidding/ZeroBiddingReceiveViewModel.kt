/*
 * A thin wrapper that starts the package's top-level claim functions in viewModelScope, passing
 * itself as their target. A claim still running is cancelled when this view model is cleared.
 */
package com.pritania.core.zero_bidding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.core.zero_bidding.entity.ReceiveBiddingBean
import kotlinx.coroutines.launch

/**
 * Claim form of ZeroBiddingReceiveActivity: biddingReceive tells whether the claim was saved,
 * repeatExchange that the same kind of prize was already claimed.
 */
class ZeroBiddingReceiveViewModel : ViewModel() {

    /**
     * Neither is set inside this class; both start with no value.
     */
    val biddingReceive: MutableLiveData<Boolean> = MutableLiveData()
    val repeatExchange: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Claims a won auction (app/receiveBiddingProduct).
     */
    fun getBiddingReceive(bean: ReceiveBiddingBean) {
        viewModelScope.launch {
            // The package-qualified name sends the call to the two-argument top-level function,
            // not back to this one-argument member.
            com.pritania.core.zero_bidding.getBiddingReceive(bean, this@ZeroBiddingReceiveViewModel)
        }
    }

    /**
     * Claims a critical-hit prize (app/receiveHitProduct).
     */
    fun getCriticalReceive(bean: ReceiveBiddingBean) {
        viewModelScope.launch {
            // Same pattern as above, for the critical-hit claim.
            com.pritania.core.zero_bidding.getCriticalReceive(bean, this@ZeroBiddingReceiveViewModel)
        }
    }
}
