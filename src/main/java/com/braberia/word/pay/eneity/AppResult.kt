package com.braberia.word.pay.eneity

/** The app settings: one key/value pair a function switch. */
data class AppResult(val code: Int = 0, val msg: String = "", val data: List<AppFunc> = emptyList())

data class AppFunc(val app_func_key: String = "", val app_func_val: String = "")
