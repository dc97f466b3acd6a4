/*
 * Runs one login request and publishes the outcome through loginResult, which callers observe
 * through isLogin(). The user, token, score and activity are written only after a reply with
 * resultCode 1 and a body. A failed request and a refused reply end the same way, with false.
 */
package com.pritania.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritania.MyApplication
import com.pritania.cache.token.SpToken
import com.pritania.entity.LoginBean
import com.pritania.http.HttpAPI
import com.pritania.http.MyHttpUtil
import com.pritania.http.Result
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.sw.basiclib.cache.active.SpActive
import com.sw.basiclib.cache.score.SpScore
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.http.ClassCallBack
import okhttp3.Call

/**
 * Logs in (or switches to) an account through app/appLogin and stores it as the current user, the
 * same way the start-up login does; isLogin() reports true on success and false otherwise.
 */
class LoginViewModel : ViewModel() {

    /**
     * Holds no value until the first reply. Each new login overwrites the last outcome, so an
     * observer that attaches later gets the most recent one.
     */
    private val loginResult = MutableLiveData<Boolean>()

    fun isLogin(): LiveData<Boolean> = loginResult

    fun login(entity: ThreePlatformUserInfoEntity, context: Context) {
        MyHttpUtil.post(HttpAPI.URL_LOGIN, LoginUtil.getLoginParameter(entity, context))
            .execute(object : ClassCallBack<Result<LoginBean>>() {
                // The value is set with setValue, which LiveData allows only on the main thread,
                // so this relies on the callback arriving there.
                override fun onResponse(result: Result<LoginBean>?, id: Int) {
                    val body = result?.resultBody
                    // A null reply, a resultCode other than 1 or a missing body all count as
                    // failure and leave the stored user untouched.
                    if (result == null || result.resultCode != 1 || body == null) {
                        loginResult.value = false
                        return
                    }
                    // The icon and platform come from the sign-in entity, not from the reply.
                    SpUser.saveUserInfo(
                        UserInfoEntity(
                            body.userId, body.uid, body.regTime, body.name,
                            body.telephone, entity.iconUrl, entity.loginPlatform
                        )
                    )
                    SpToken.saveToken(body.token)
                    SpScore.saveScore(body.integral)
                    // Each MyApplication update runs after its save, and loginResult is set last,
                    // so observers hear true only once everything has been stored.
                    MyApplication.updateScore()
                    SpActive.saveActive(body.activity)
                    MyApplication.updateActive()
                    loginResult.value = true
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    loginResult.value = false
                }
            })
    }
}
