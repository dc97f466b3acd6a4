/*
 * Retrofit interface with three suspend GET calls, each taking any query parameters from a map and
 * returning a Result wrapping a TypeListBean.
 */
package com.pritania.core.index

import com.pritania.entity.TypeListBean
import com.pritania.http.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface IndexService {

    /**
     * The header lets a cache serve the response for 432000 seconds (432000 / 86400 = five days)
     * before fetching again; the same value is on all three calls.
     */
    @Headers("Cache-Control: public, max-age=432000")
    @GET("app/getIntegralCacheType")
    suspend fun getEntityWelfareType(
        @QueryMap map: HashMap<String, Any>
    ): Result<TypeListBean>

    @Headers("Cache-Control: public, max-age=432000")
    @GET("app/getSkinIntegralCacheType")
    suspend fun getSkinWelfareType(
        @QueryMap map: HashMap<String, Any>
    ): Result<TypeListBean>

    @Headers("Cache-Control: public, max-age=432000")
    @GET("app/getSkinIntegralCacheTypeNew")
    suspend fun getSkinWelfareTypeNew(
        @QueryMap map: HashMap<String, Any>
    ): Result<TypeListBean>
}
