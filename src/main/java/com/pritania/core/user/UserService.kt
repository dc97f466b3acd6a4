/*
 * Declares Retrofit suspend endpoints for account data; every call sends the token as a "token"
 * header and returns the reply wrapped in Result.
 */
package com.pritania.core.user

import com.pritania.core.user.entity.AccountBean
import com.pritania.core.user.entity.FindBackAccountBean
import com.pritania.http.Result
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UserService {

    @GET("app/getAccountInfo")
    suspend fun getAccountInfo(@Header("token") token: String): Result<AccountBean>


    /**
     * Sends the given map as the request body; its keys are not checked here.
     */
    @POST("app/getLostInfo") // 找回账号
    suspend fun getLostInfo(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<FindBackAccountBean>

    @POST("app/getThirdAccountInfo")
    suspend fun getThirdAccountInfo(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<AccountBean>

    /**
     * Unlike the account lookups, this call's Result carries only a Boolean.
     */
    @POST("app/migrateAccount")
    suspend fun migrateAccount(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<Boolean>
}
