/*
 * Signs a user in through userApi and reports the outcome through LiveData. On success it stores
 * the token and user info with quick, then posts a message and a loginLiveData event.
 */
package com.braberia.word.pay.ui.login

import androidx.lifecycle.MutableLiveData
import com.braberia.word.base.BaseViewModel
import com.braberia.word.pay.api.UserApi
import com.braberia.word.tools.Quick
import kotlinx.coroutines.launch

class LoginViewModel(private val quick: Quick, private val userApi: UserApi) : BaseViewModel() {
    val loginLiveData by lazy { MutableLiveData<Unit>() }

    /**
     * postValue is used because it may be called from any thread.
     */
    fun login(phone: String, psw: String) = launch(handler) {
        val result = userApi.signIn(phone, psw)
        // Any code other than 200 counts as failure and returns before anything is stored.
        if (result.code != 200) {
            messageLiveData.postValue(result.msg)
            return@launch
        }
        quick.encode("token", result.data.token)
        quick.encode("user_info", result.data.userInfo)
        messageLiveData.postValue("登录成功")
        loginLiveData.postValue(Unit)
    }
}
