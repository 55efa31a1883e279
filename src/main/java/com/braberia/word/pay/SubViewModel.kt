/*
 * Loads the signed-in user's profile and the app's feature settings from the server, and saves
 * both through Quick so they can be read later. obtainPayInfo starts two separate coroutines, so
 * neither request waits for the other and they can finish in either order. activeLiveData is only
 * ever posted true here, and only for a VIP whose phone is not active.
 */
package com.braberia.word.pay

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.braberia.word.base.BaseViewModel
import com.braberia.word.pay.api.AppApi
import com.braberia.word.pay.api.UserApi
import com.braberia.word.tools.Quick

import kotlinx.coroutines.launch

class SubViewModel(private val quick: Quick, private val userApi: UserApi, private val appApi: AppApi) :
    BaseViewModel() {

    val activeLiveData = MutableLiveData<Boolean>()

    fun obtainPayInfo() {
        obtainUserInfo()
        obtainAppInfo()
    }

    private fun obtainUserInfo() = launch(handler) {
        val token = quick.decodeString("token")
        // Without a stored token, no request is made and nothing is saved.
        if (token.isBlank()) return@launch
        val result = userApi.getUserInfo(token)
        Log.v("obtainUserInfo", result.toString())
        if (result.code == 200) {
            quick.encode("user_info", result.data)
            //提示激活会员
            if (result.data.vip_info.isVip && !result.data.phone_active) {
                activeLiveData.postValue(true)
            }
        }
    }

    private fun obtainAppInfo() = launch(handler) {

        val result = appApi.getAppInfo("com.braberia.word")
        Log.v("obtainUserInfo", result.toString())

        // pay_switch is true only when the value is "1"; comment_switch only needs the key to be
        // present, whatever its value.
        quick.encode(
            "pay_switch",
            result.data.firstOrNull { it.app_func_key == "com.braberia.wordPAY" }?.app_func_val == "1"
        )
        quick.encode(
            "comment_switch",
            result.data.firstOrNull { it.app_func_key == "com.braberia.wordPING" } != null
        )
        quick.encode(
            "spaerqq",
            result.data.firstOrNull { it.app_func_key == "com.braberia.wordSPAREQQ" }?.app_func_val
                ?: "10000"
        )
        // A missing entry gives 0; toInt throws on text that is not a number.
        quick.encode(
            "free_time",
            (result.data.firstOrNull { it.app_func_key == "com.braberia.wordfreetime" }?.app_func_val
                ?: "0").toInt()
        )
    }
}
