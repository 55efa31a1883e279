/*
 * Retrofit call that lists an app's feature entries, keyed by the app_id query.
 */
package com.braberia.word.pay.api

import com.braberia.word.pay.eneity.AppResult

import retrofit2.http.GET
import retrofit2.http.Query

interface AppApi {
    @GET("api/app/func/list")
    suspend fun getAppInfo(@Query("app_id")appPackage:String): AppResult
}
