package com.braberia.word.pay.eneity

/** The plain answer of the account and pay server: a code (200 is success) and a message. */
data class Result(val code: Int = 0, val msg: String = "")
