/*
 * Retrofit suspend endpoints for wishes; each is a POST that sends the token in a "token" header
 * and returns a Result wrapper.
 */
package com.pritania.core.wish_list

import com.pritania.core.wish_list.entity.WishListBean
import com.pritania.http.Result
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface WishListService {

    //是否有未读心愿 hasUnreadWish
    @POST("app/hasUnreadWish")
    suspend fun hasUnreadWish(@Header("token") token: String): Result<String>

    //获取心愿单列表 getWishesList
    @POST("app/getWishesList")
    suspend fun getWishesList(@Header("token") token: String): Result<WishListBean>

    //添加心愿单 addWishes
    @POST("app/addWishes")
    suspend fun addWishes(
        @Header("token") token: String,
        @Body addWishMap: HashMap<String, Any>
    ): Result<String>
}
