/*
 * Lists plans from PayViewModel, lets the user choose one, shown by a highlighted row, and starts
 * a payment for that plan through one of two channels. The first plan of each loaded list becomes
 * the choice.
 */
package com.braberia.word.pay.ui.pay

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.braberia.word.BR
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.pay.eneity.Goods
import com.braberia.word.recycler.RecyclerAdapter
import com.braberia.word.recycler.deployAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The membership plans; the chosen one is pre-ordered and handed to the payment app. */
class PayFragment : BaseFragment() {
    private val model by viewModel<PayViewModel>()
    private lateinit var adapter: RecyclerAdapter<Goods>
    /**
     * The selected plan; rows are compared with == against it, so data-class equality decides the
     * highlight.
     */
    private var chosen: Goods? = null

    override fun title(): String = getString(R.string.title_pay)
    override fun layout(): Int = R.layout.fragment_pay

    override fun initialView() {
        toolbar?.run {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_pay_fragment, BR.amountItem) {
            onConvert { holder, item, _ ->
                holder.convertView.setBackgroundColor(if (item == chosen) Color.parseColor("#DCE9FB") else Color.TRANSPARENT)
            }
            onItemClick { _, item, _ ->
                chosen = item
                // Rebinds every row so the old highlight is cleared and the new one drawn.
                notifyDataSetChanged()
            }
        }
        requireView().findViewById<Button>(R.id.aliPayButton).setOnClickListener { pay(false) }
        // The flag selects the order call in PayViewModel.pay: true uses getWeiXinOrder, false
        // uses getAliOrder.
        requireView().findViewById<Button>(R.id.weiXinPayButton).setOnClickListener { pay(true) }
        requireView().findViewById<TextView>(R.id.noticeText).setOnClickListener { findNavController().navigate(R.id.noticeFragment) }
        model.obtainGoods()
    }

    private fun pay(weiXin: Boolean) {
        // With nothing chosen, only a toast is shown and no order is made.
        val goods = chosen ?: return toast("请选择会员套餐")
        model.pay(goods, weiXin)
    }

    override fun initialSubscribe() {
        model.goodsLiveData.observe(viewLifecycleOwner) {
            // Preselects the first plan; an empty list leaves nothing chosen.
            chosen = it.firstOrNull()
            adapter.setDataList(it.toMutableList())
        }
        model.messageLiveData.observe(viewLifecycleOwner) { toast(it) }
    }
}
