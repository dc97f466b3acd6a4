/*
 * Every request follows one path: it launches in viewModelScope, gets UserService from
 * RetrofitUtils, sends the SpToken token plus any parameters, and writes the outcome into one
 * LiveData. viewModelScope runs on the main thread, so results are assigned through value, and
 * open requests are cancelled when the view model is cleared. Overlapping calls of one method are
 * not merged, so the reply that finishes last decides the value.
 */
package com.pritania.core.user

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.MyApplication
import com.pritania.cache.token.SpToken
import com.pritania.config.ConfigManager
import com.pritania.core.user.entity.AccountBean
import com.pritania.core.user.entity.FindBackAccountBean
import com.pritania.http.RetrofitUtils
import com.pritania.login.LoginUtil
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.sw.basiclib.utils.ChannelHelper
import kotlinx.coroutines.launch

/**
 * Account data for the profile and recovery screens through UserService: the current account,
 * a QQ / WeChat account about to be bound, moving the current account's data onto it, and the
 * former tourist accounts of this device. Each request ends by posting a value (null or false on
 * failure).
 *
 * The results are public fields with Java-style getters as well, because the screens read them
 * both as `viewModel.accountInfoResult` and as `viewModel.getAccountInfoResult()`.
 */
class UserViewModel : ViewModel() {

    @JvmField
    val accountInfoResult = MutableLiveData<AccountBean?>()

    @JvmField
    val thirdAccountResult = MutableLiveData<AccountBean?>()

    @JvmField
    val migrateAccountResult = MutableLiveData<Boolean>()

    /**
     * Private and exposed only through getGetLostInfoResult, unlike the other three results.
     */
    private val lostInfoResult = MutableLiveData<List<FindBackAccountBean.Item>?>()

    fun getAccountInfoResult(): MutableLiveData<AccountBean?> = accountInfoResult

    fun getThirdAccountResult(): MutableLiveData<AccountBean?> = thirdAccountResult

    fun getMigrateAccountResult(): MutableLiveData<Boolean> = migrateAccountResult

    fun getGetLostInfoResult(): MutableLiveData<List<FindBackAccountBean.Item>?> = lostInfoResult

    /**
     * Coins, activity and exchange count of the logged-in account (app/getAccountInfo).
     */
    fun getAccountInfo() {
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(UserService::class.java)
                    .getAccountInfo(SpToken.getToken())
                // A null result and any code other than 1 both give null, the same as a thrown
                // exception, so observers cannot tell these apart.
                accountInfoResult.value = if (result?.resultCode == 1) result.resultBody else null
            } catch (e: Exception) {
                accountInfoResult.value = null
            }
        }
    }

    /**
     * Former tourist accounts of this device (app/getLostInfo); an empty list means none.
     */
    fun getLostInfo(context: Context) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["appId"] = ConfigManager.getInstance().AD_ID
                map["channel"] = ChannelHelper.getChannel(context)
                val result = RetrofitUtils.getService(UserService::class.java)
                    .getLostInfo(SpToken.getToken(), map)
                // Null when the call fails, the code is not 1, or the body or its list is missing.
                // An empty list from the server passes through as empty.
                lostInfoResult.value = if (result?.resultCode == 1) result.resultBody?.list else null
            } catch (e: Exception) {
                lostInfoResult.value = null
            }
        }
    }

    /**
     * Data already held by the QQ / WeChat account the user just authorized
     * (app/getThirdAccountInfo, same identity fields as the login).
     */
    fun getThirdAccountInfo(entity: ThreePlatformUserInfoEntity) {
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(UserService::class.java)
                    .getThirdAccountInfo(SpToken.getToken(), identity(entity))
                // AuthListener calls this after a successful authorization, so its reply lands
                // here.
                thirdAccountResult.value = if (result?.resultCode == 1) result.resultBody else null
            } catch (e: Exception) {
                thirdAccountResult.value = null
            }
        }
    }

    /**
     * Moves the current (token) account's data onto the QQ / WeChat account (app/migrateAccount).
     */
    fun migrateAccount(entity: ThreePlatformUserInfoEntity) {
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(UserService::class.java)
                    .migrateAccount(SpToken.getToken(), identity(entity))
                // True only for code 1 with a body equal to true. Code 1 with a false or null
                // body, or any other code, gives false.
                migrateAccountResult.value = result?.resultCode == 1 && result.resultBody == true
            } catch (e: Exception) {
                migrateAccountResult.value = false
            }
        }
    }

    private fun identity(entity: ThreePlatformUserInfoEntity): HashMap<String, Any> {
        // Copies the login parameters for the entity into a new mutable map, using the application
        // context so that the request keeps no screen alive.
        return HashMap<String, Any>(LoginUtil.getLoginParameter(entity, MyApplication.getAppContext()))
    }
}
