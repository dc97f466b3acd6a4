/*
 * Starts the welfare type request inside viewModelScope, so it is cancelled when the ViewModel is
 * cleared. Observers read the outcome from welfareTypeResult.
 */
package com.pritania.core.index

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.entity.Type
import kotlinx.coroutines.launch

/**
 * Holds the welfare type (category) list of the home page; the request itself is
 * loadWelfareType, which publishes the list, or null on any failure.
 */
class IndexViewModel : ViewModel() {

    /**
     * The list type is nullable, so observers must handle null.
     */
    val welfareTypeResult: MutableLiveData<List<Type>?> = MutableLiveData()

    fun getWelfareType(map: HashMap<String, Any>) {
        viewModelScope.launch {
            loadWelfareType(map)
        }
    }
}
