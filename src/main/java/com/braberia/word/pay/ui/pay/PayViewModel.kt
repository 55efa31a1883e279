package com.braberia.word.pay.ui.pay

import androidx.lifecycle.MutableLiveData
import com.braberia.word.base.BaseViewModel
import com.braberia.word.pay.api.GoodsApi
import com.braberia.word.pay.eneity.Goods
import com.braberia.word.tools.Quick
import kotlinx.coroutines.launch
import payment.PaymentApp

class PayViewModel(private val quick: Quick, private val goodsApi: GoodsApi) : BaseViewModel() {
    val goodsLiveData = MutableLiveData<List<Goods>>()

    fun obtainGoods() = launch(handler) {
        val result = goodsApi.getGoods()
        if (result.code == 200) goodsLiveData.postValue(result.data) else messageLiveData.postValue(result.msg)
    }

    /** Pre-orders the goods through the chosen channel and hands the order to the payment app. */
    fun pay(goods: Goods, weiXin: Boolean) = launch(handler) {
        val token = quick.decodeString("token")
        val (code, msg, order) = if (weiXin) {
            goodsApi.getWeiXinOrder(token, goods.id).let { Triple(it.code, it.msg, it.data.prepay_id) }
        } else {
            goodsApi.getAliOrder(token, goods.id).let { Triple(it.code, it.msg, it.data.order_info) }
        }
        if (code != 200) {
            messageLiveData.postValue(msg)
            return@launch
        }
        messageLiveData.postValue(if (PaymentApp.pay(order)) "支付成功" else "支付未完成")
    }
}
