/*
 * The sign-up reply; register stores its token and userInfo.
 */
package com.braberia.word.pay.eneity

data class SignUpResult(val code: Int = 0, val msg: String = "", val data: SignUpData = SignUpData())

data class SignUpData(val token: String = "", val userInfo: UserInfo = UserInfo())
