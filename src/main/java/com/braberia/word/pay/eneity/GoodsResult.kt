package com.braberia.word.pay.eneity

data class GoodsResult(val code: Int = 0, val msg: String = "", val data: List<Goods> = emptyList())

/** A membership plan on sale. */
data class Goods(val id: Int = 0, val name: String = "", val price: String = "")
