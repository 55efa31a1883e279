/*
 * Shows the saved collection as a two-column grid and lets the user open an item or wipe the whole
 * collection. initialView asks the view model to load the stored list, then builds the grid and
 * its adapter. The collects observer copies each non-empty list into that adapter. The clear
 * button deletes the stored "collection" entry and empties the adapter. The adapter is lateinit,
 * so it must be set before any collects value reaches the observer.
 */
package com.braberia.word.ui.collect

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.braberia.word.BR
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.entities.ItemData
import com.braberia.word.recycler.GridItemDecoration
import com.braberia.word.recycler.RecyclerAdapter
import com.braberia.word.recycler.deployAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectFragment : BaseFragment() {
    private val model by viewModel<CollectViewModel>()
    private lateinit var adapter: RecyclerAdapter<ItemData>

    override fun layout(): Int {
        return R.layout.collect_fragment
    }

    override fun title(): String {
        return getString(R.string.titile_collect)
    }

    override fun stateDark(): Boolean {
        return false
    }

    override fun initialView() {
        appBarLayout?.setBackgroundResource(R.color.colorAccent)
        toolbar?.apply {
            setTitleTextColor(Color.WHITE)
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // The load runs as a coroutine and the result arrives later through collects, so it can be
        // started before the adapter exists.
        model.obtainCollect()

        // The spacing decoration is told 2 columns so that it matches the span count of the
        // GridLayoutManager set below.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            GridItemDecoration(
                resources.getDimensionPixelSize(R.dimen.interval),
                2
            )
        )

        adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(
            R.layout.item_vertical,
            BR.itemData
        ) {
            layoutManger = GridLayoutManager(context, 2)
            // Only the item's pid is handed to the video screen, under the argument key "pid".
            onItemClick { _, data, _ ->
                findNavController().navigate(
                    R.id.action_collectFragment_to_videoFragment,
                    bundleOf("pid" to data.pid)
                )
            }
        }
        // Removing the stored entry means a later obtainCollect call finds nothing.
        requireView().findViewById<FloatingActionButton>(R.id.clearFlaButton).setOnClickListener {
            // The on-screen list is then emptied as well, and the hint shown, without waiting for
            // a reload.
            quick.remove("collection")
            adapter.dataList.clear()
            adapter.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
        }
    }

    override fun initialSubscribe() {
        model.collects.observe(viewLifecycleOwner) {
            // An empty list only makes the hint visible; it does not touch the adapter.
            if (it.isEmpty()) {
                requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.GONE
                // A non-empty list fully replaces the adapter's contents, so repeated emissions
                // never pile up duplicates.
                adapter.dataList.clear()
                adapter.dataList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
