package com.braberia.word.pay.ui.pay

import androidx.lifecycle.MutableLiveData
import com.braberia.word.base.BaseViewModel
import com.braberia.word.pay.api.GoodsApi
import com.braberia.word.pay.api.UserApi
import com.braberia.word.pay.eneity.Goods
import com.braberia.word.tools.Quick
import kotlinx.coroutines.launch
import payment.PaymentApp

class PayViewModel(private val quick: Quick, private val goodsApi: GoodsApi, private val userApi: UserApi) : BaseViewModel() {
    val goodsLiveData = MutableLiveData<List<Goods>>()

    fun obtainGoods() = launch(handler) {
        val result = goodsApi.getGoods()
        if (result.code == 200) goodsLiveData.postValue(result.data) else messageLiveData.postValue(result.msg)
    }

    /**
     * Pre-orders the goods through the chosen channel and hands the order to the payment app; once
     * paid, the user's info (now VIP) is fetched and stored.
     */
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
        if (!PaymentApp.pay(order)) {
            messageLiveData.postValue("支付未完成")
            return@launch
        }
        // The server now knows the member as VIP: store its user info as SubViewModel does at start.
        userApi.getUserInfo(token).let { if (it.code == 200) quick.encode("user_info", it.data) }
        messageLiveData.postValue("支付成功")
    }
}
