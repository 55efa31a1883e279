/*
 * Retrofit calls for the goods list and for placing a pre-order on one goods item. Both pre-order
 * calls post form fields and the token header to the same pay/preOrder path. They differ only in
 * the default channel (2 or 1) and the result type they parse.
 */
package com.braberia.word.pay.api

import com.braberia.word.pay.eneity.AliOrderResult
import com.braberia.word.pay.eneity.GoodsResult
import com.braberia.word.pay.eneity.WXOrderResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * getGoods has its channel fixed in the path query, while each pre-order call lets the caller
 * override its channel.
 */
interface GoodsApi {

    /**
     * 获取商品
     */
    @GET("goods?channel=1")
    suspend fun getGoods(): GoodsResult

    /**
     * 支付宝-预下单
     */
    @FormUrlEncoded
    @POST("pay/preOrder")
    suspend fun getAliOrder(
        @Header("token") token: String,
        @Field("goods_id") goods_id: Int,
        @Field("channel") channel:Int = 2
    ): AliOrderResult

    /**
     * 微信-预下单
     */
    @FormUrlEncoded
    @POST("pay/preOrder")
    suspend fun getWeiXinOrder(
        @Header("token") token: String,
        @Field("goods_id") goods_id: Int,
        @Field("channel") channel:Int = 1
    ): WXOrderResult
}
