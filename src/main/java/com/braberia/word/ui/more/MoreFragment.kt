/*
 * Lists a random selection of course items in a two-column grid and opens a video page for the
 * tapped one. initialView styles the toolbar, then initialResData takes up to ten items and ten
 * images from shared constant lists and pairs them. It writes an image and a viewer-count subtitle
 * onto each item and hands the list to the adapter. Navigation passes the item's pid in a bundle,
 * and every tap except one on the first cell goes through checkVip first.
 */
package com.braberia.word.ui.more

import android.graphics.Color
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.word.BR
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.constants.allClassImages
import com.braberia.word.constants.allResItems
import com.braberia.word.extensions.px
import com.braberia.word.recycler.GridItemDecoration
import com.braberia.word.recycler.deployAdapter
import kotlin.random.Random

class MoreFragment : BaseFragment() {
    /**
     * Uses the "title" argument from the caller and falls back to a fixed label when it is absent.
     */
    override fun title() = arguments?.getString("title") ?: "课程"

    override fun initialView() {
        appBarLayout?.setBackgroundResource(R.color.colorAccent)
        toolbar?.apply {
            setTitleTextColor(Color.WHITE)
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        initialResData()
    }

    private fun initialResData() {
        val resItems = allResItems.shuffled().take(10)
        val images = allClassImages.shuffled().take(10)

        // zip stops at the shorter list, so fewer than ten cells appear if either constant list
        // has fewer than ten entries.
        val data = (resItems zip images).map { (item, image) ->
            item.also {
                // This sets fields on the objects held in allResItems themselves, since shuffled
                // and take copy only the list.
                it.imageRes = image
                // nextInt(1000) yields 0 to 999, so the count runs from 200 to 1199; a draw of 57
                // gives "257人看过". A new value is written each time this view is built.
                it.subTitle = "${Random.nextInt(1000)+200}人看过"
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            addItemDecoration(GridItemDecoration(16.px, 2))
            deployAdapter(R.layout.item_vertical, BR.itemData) {
                dataList = data.toMutableList()
                layoutManger = GridLayoutManager(requireContext(), 2)

                // index is the position in the shuffled list, so the item that skips checkVip
                // changes each time the view is built.
                onItemClick { _, data, index ->
                    if (index == 0) {
                        // 免费课程
                        findNavController().navigate(R.id.action_moreFragment_to_videoFragment,
                            bundleOf("pid" to data.pid)
                        )
                    } else {
                        // vip 课程
                        checkVip {
                            // This is the same navigation as for the first cell, run as the block
                            // passed to checkVip.
                            findNavController().navigate(R.id.action_moreFragment_to_videoFragment,
                                bundleOf("pid" to data.pid)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun layout() = R.layout.fragment_more

    override fun stateDark() = false
}
