/*
 * Binds each element of dataList to one data-binding row layout through a single binding variable,
 * then runs the optional convert and item-click callbacks for that row. The deployAdapter
 * extensions build the adapter and run the configuration block on it first. That way setDataList,
 * onConvert, onItemClick and layoutManger are all in place before the adapter is attached to a
 * RecyclerView or ViewPager2. Both extensions return the adapter so callers can replace the list
 * later.
 */
package com.braberia.word.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * One adapter for every list: each row is the data-binding layout layoutId, and its item is set as
 * the binding variable variableId (a BR number).
 */
class RecyclerAdapter<T>(private val layoutId: Int, private val variableId: Int) :
    RecyclerView.Adapter<RecyclerAdapter.Holder>() {

    /**
     * Changing this list in place does not notify the view; setDataList replaces it and redraws.
     */
    var dataList: MutableList<T> = ArrayList()

    /** For a horizontal layoutManger, as the deployAdapter { } blocks write it. */
    val HORIZONTAL = RecyclerView.HORIZONTAL

    /** A vertical list when left null. */
    var layoutManger: RecyclerView.LayoutManager? = null

    private var convert: ((Holder, T, Int) -> Unit)? = null
    private var itemClick: ((View, T, Int) -> Unit)? = null

    /**
     * The var dataList already compiles to a JVM setter named setDataList with the same parameter,
     * so this function needs another JVM name to avoid a signature clash.
     */
    @JvmName("replaceDataList")
    fun setDataList(list: MutableList<T>) {
        dataList = list
        // Every row is rebound, because the new list may differ in any position.
        notifyDataSetChanged()
    }

    fun onConvert(block: (holder: Holder, item: T, position: Int) -> Unit) {
        convert = block
    }

    fun onItemClick(block: (view: View, item: T, position: Int) -> Unit) {
        itemClick = block
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        val convertView: View get() = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList[position]
        holder.binding.setVariable(variableId, item)
        // Forces the bound values into the views now, so a convert block that runs next sees the
        // row already filled.
        holder.binding.executePendingBindings()
        // The listener captures this bind's item and position but reads itemClick only at click
        // time, so a handler set after binding still fires.
        holder.itemView.setOnClickListener { itemClick?.invoke(it, item, position) }
        convert?.invoke(holder, item, position)
    }
}

fun <T> RecyclerView.deployAdapter(layoutId: Int, variableId: Int, block: RecyclerAdapter<T>.() -> Unit): RecyclerAdapter<T> {
    val recyclerAdapter = RecyclerAdapter<T>(layoutId, variableId).apply(block)
    // This is read only after block has run, so the block decides the layout manager; a null value
    // gives a vertical LinearLayoutManager.
    layoutManager = recyclerAdapter.layoutManger ?: LinearLayoutManager(context)
    adapter = recyclerAdapter
    return recyclerAdapter
}

/**
 * ViewPager2 lays out its pages itself, so the layoutManger field is not used here.
 */
fun <T> ViewPager2.deployAdapter(layoutId: Int, variableId: Int, block: RecyclerAdapter<T>.() -> Unit): RecyclerAdapter<T> {
    val recyclerAdapter = RecyclerAdapter<T>(layoutId, variableId).apply(block)
    adapter = recyclerAdapter
    return recyclerAdapter
}
