/*
 * Runs each account call in its own coroutine and reports through LiveData: messages, a done event
 * and the user. The token and user_info stored in Quick link the steps: register writes both, and
 * activation and refresh read the token and overwrite user_info.
 */
package com.braberia.word.pay.ui.account

import androidx.lifecycle.MutableLiveData
import com.braberia.word.base.BaseViewModel
import com.braberia.word.pay.api.UserApi
import com.braberia.word.pay.eneity.UserInfo
import com.braberia.word.tools.Quick
import kotlinx.coroutines.launch

/**
 * The account screens' calls: register, verification codes, password reset, phone activation and
 * the user refresh. A server answer other than 200 shows its msg, as LoginViewModel does.
 */
class AccountViewModel(private val quick: Quick, private val userApi: UserApi) : BaseViewModel() {
    /** Fires when the screen's action has succeeded. */
    val doneLiveData = MutableLiveData<Unit>()
    val userLiveData = MutableLiveData<UserInfo>()

    fun register(phone: String, psw: String, confirm: String) = launch(handler) {
        val result = userApi.signUp(user_name = phone, phone = phone, confirm_phone = phone, password = psw, confirm_password = confirm)
        if (result.code != 200) {
            messageLiveData.postValue(result.msg)
            return@launch
        }
        // Saved before done is posted, so the next screen can already read the token.
        quick.encode("token", result.data.token)
        quick.encode("user_info", result.data.userInfo)
        messageLiveData.postValue("注册成功")
        doneLiveData.postValue(Unit)
    }

    fun sendCode(phone: String) = launch(handler) {
        // The msg is shown whatever the code, success or not.
        messageLiveData.postValue(userApi.sendCode(phone).msg)
    }

    fun resetPassword(phone: String, psw: String, code: Int) = launch(handler) {
        val result = userApi.resetPassword(phone, psw, code)
        messageLiveData.postValue(result.msg)
        if (result.code == 200) doneLiveData.postValue(Unit)
    }

    fun activePhone(phone: String, code: Int) = launch(handler) {
        val result = userApi.activePhone(quick.decodeString("token"), phone, code)
        messageLiveData.postValue(result.msg)
        if (result.code != 200) return@launch
        // Fetches the now activated user so the stored copy shows it. Done is posted even if this
        // refresh fails and shows its message.
        refresh()
        doneLiveData.postValue(Unit)
    }

    /** Shows the stored user at once, then the server's current one. */
    fun obtainUser() = launch(handler) {
        quick.decodeParcelable("user_info", UserInfo::class.java)?.let { userLiveData.postValue(it) }
        refresh()?.let { userLiveData.postValue(it) }
    }

    /**
     * Returns null and posts the msg on a non-200 code; on success it overwrites the stored
     * user_info.
     */
    private suspend fun refresh(): UserInfo? {
        val result = userApi.getUserInfo(quick.decodeString("token"))
        if (result.code != 200) {
            messageLiveData.postValue(result.msg)
            return null
        }
        quick.encode("user_info", result.data)
        return result.data
    }
}
