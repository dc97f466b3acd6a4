/*
 * Nothing links the three calls: each builds its own WishListService through RetrofitUtils with
 * the token from SpToken and writes only its own LiveData. The list screen reads
 * getWishesListResult and hasUnreadWishResult, and the editor reads addWishResult. There is no
 * shared state, so the calls may run in any order or overlap, and each failure path is folded into
 * the same null or false value that a refusal gives.
 */
package com.pritania.core.wish_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.cache.token.SpToken
import com.pritania.config.Constant
import com.pritania.core.wish_list.entity.WishListBean
import com.pritania.http.RetrofitUtils
import kotlinx.coroutines.launch

/**
 * Holds the wish-list LiveData for the editor and the list screen; every request runs in
 * viewModelScope through WishListService and always ends by posting a value.
 */
class WishListViewModel : ViewModel() {

    /**
     * Null means any failure: a thrown request, a resultCode other than 1, or a success whose body
     * or list is missing. An empty list means the request worked and there are no wishes.
     */
    val getWishesListResult: MutableLiveData<List<WishListBean.Item>?> = MutableLiveData()

    val hasUnreadWishResult: MutableLiveData<Boolean> = MutableLiveData()

    val addWishResult: MutableLiveData<Boolean> = MutableLiveData()

    fun getWishList() {
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(WishListService::class.java)
                    .getWishesList(SpToken.getToken())
                // Only resultCode 1 counts as success; anything else posts null.
                if (result?.resultCode == 1) {
                    // Setting value directly is allowed because viewModelScope runs on the main
                    // thread. setValue from a background thread would throw.
                    getWishesListResult.value = result.resultBody?.list
                } else {
                    getWishesListResult.value = null
                }
            } catch (e: Exception) {
                getWishesListResult.value = null
            }
        }
    }

    fun hasUnreadWish() {
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(WishListService::class.java)
                    .hasUnreadWish(SpToken.getToken())
                // The body carries "true" when a wish changed status since the list was last read.
                hasUnreadWishResult.value =
                    result?.resultCode == 1 && result.resultBody.toBoolean()
            } catch (e: Exception) {
                hasUnreadWishResult.value = false
            }
        }
    }

    fun addWishes(content: String) {
        viewModelScope.launch {
            try {
                // type follows the catalogue the app shows, as for the hot words: 2 skins, 1 goods.
                val map = HashMap<String, Any>()
                // content is sent as given, so a blank wish is not refused here.
                map["content"] = content
                map["type"] = if (Constant.IS_SKIN) 2 else 1
                val result = RetrofitUtils.getService(WishListService::class.java)
                    .addWishes(SpToken.getToken(), map)
                // False covers a refusal, a missing reply and, in the catch below, a thrown
                // request alike.
                addWishResult.value = result?.resultCode == 1
            } catch (e: Exception) {
                addWishResult.value = false
            }
        }
    }
}
