package com.braberia.word.pay.eneity

/** A pre-order: what the payment app is handed. */
data class AliOrderResult(val code: Int = 0, val msg: String = "", val data: AliOrder = AliOrder())

data class AliOrder(val order_no: String = "", val order_info: String = "")

data class WXOrderResult(val code: Int = 0, val msg: String = "", val data: WXOrder = WXOrder())

data class WXOrder(val order_no: String = "", val prepay_id: String = "")

/** Whether an account exists. */
data class DetectionResult(val code: Int = 0, val msg: String = "", val data: Boolean = false)
