/*
 * Declares the Retrofit endpoints of the zero-price bidding feature, which callers obtain through
 * RetrofitUtils.getService. Each method sends the session token in a token header. Most are POSTs
 * that carry a HashMap body, and one GET takes appId as a query parameter. Every method wraps its
 * payload in Result, and the callers shown here treat resultCode 1 as success. Paths are relative,
 * so they resolve against the base URL that RetrofitUtils configures.
 */
package com.pritania.core.zero_bidding

import com.pritania.core.exchange.bean.NewExchangeOrderList
import com.pritania.core.zero_bidding.entity.BiddingFailureListBean
import com.pritania.core.zero_bidding.entity.BiddingInfo
import com.pritania.core.zero_bidding.entity.BiddingSuccessListBean
import com.pritania.core.zero_bidding.entity.OrderInfo
import com.pritania.core.zero_bidding.entity.ZeroProduct
import com.pritania.http.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Bodies are untyped maps, so only the server checks their field names and value types. The
 * callers in this package build these maps by hand, for example the nine keys of the two receive
 * requests.
 */
interface ZeroBiddingService {

    /**
     * 获取零元购中标列表
     */
    @POST("app/getBiddingSuccessList")
    suspend fun getBiddingSuccess(
        @Header("token") token: String
    ): Result<BiddingSuccessListBean>

    /**
     * 零元购领取中标商品
     */
    @POST("app/receiveBiddingProduct")
    suspend fun getBiddingReceive(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>

    /**
     * 获取零元购订单详情
     */
    @POST("app/getNewOrderById")
    suspend fun getOrderInfo(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<OrderInfo>

    /**
     * 零元购领取全中(奖品)
     */
    @POST("app/receiveHitProduct")
    suspend fun receiveHitProduct(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>

    /**
     * 零元购冲刺
     */
    @POST("app/sprintRecord")
    suspend fun getSprintRecord(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>

    /**
     * 通知用户没中标
     */
    @POST("app/getOutBiddingInfo")
    suspend fun getOutBiddingInfo(
        @Header("token") token: String
    ): Result<BiddingFailureListBean>

    /**
     * 通知用户没中标
     */
    @POST("app/getOutBiddingInfo")
    fun getOutBiddingInfoOnService(
        @Header("token") token: String
    ): Result<BiddingFailureListBean>

    /**
     * 零元购未中标信息已读
     */
    @POST("app/readBiddingInfo")
    suspend fun getReadBiddingInfo(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>

    /**
     * 获取零元购商品列表
     */
    @GET("app/getBiddingProductList")
    suspend fun queryBiddingProductList(
        @Header("token") token: String,
        @Query("appId") appId: String,
    ): Result<ZeroProduct>

    /**
     * 查询零元购竞标信息
     */
    @POST("app/getBiddingInfo")
    suspend fun queryBiddingProductInfo(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<BiddingInfo>

    /**
     * 零元购竞标
     */
    @POST("app/bidding")
    suspend fun sendBidding(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>

    /**
     * 获取兑换订单列表
     */
    @POST("app/getNewExchangeOrderList")
    suspend fun getBiddingList(
        @Header("token") token: String
    ): Result<NewExchangeOrderList>

    /**
     * Submits the contact details for a hit record. ZeroBiddingOrderViewModel sends eight keys
     * here and only checks whether resultCode is 1, ignoring the String payload.
     */
    @POST("app/updateHitRecord")
    suspend fun updateHitRecord(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>
}
