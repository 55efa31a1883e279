package com.braberia.word.pay.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The account/pay server and the app-settings server. Each base URL can be set with a system
 * property (sub.url, app.url), read when the first service is made.
 */
object RetrofitFactory {

    private val gson: Gson = GsonBuilder().setLenient().create()

    val subRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("sub.url", "https://sub.example/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    val appRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("app.url", "https://app.example:18889/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

}
