package com.braberia.word.pay.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    private val gson: Gson = GsonBuilder().setLenient().create()

    val subRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("http://sub.example/api/v1/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    val appRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("http://app.example:18889/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

}
