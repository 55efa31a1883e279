/*
 * Shows the graphic list screen: a vertical list of graphicItems spaced by 16.px, with a back
 * button that navigates up. Tapping an item opens the web fragment with that item's url in the
 * "url" argument. The first item opens directly, and every later item sends the same navigation
 * through checkVip.
 */
package com.braberia.word.ui.graphic

import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.braberia.word.BR
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.constants.graphicItems
import com.braberia.word.extensions.px
import com.braberia.word.recycler.SpacesItemDecoration
import com.braberia.word.recycler.deployAdapter

/**
 * 图文Fragment
 */
class GraphicFragment : BaseFragment() {

    override fun layout(): Int {
        return R.layout.fragment_graphic
    }

    override fun initialView() {
        // navigateUp returns to whichever screen opened this one in the navigation graph.
        requireView().findViewById<ImageView>(R.id.backImage).setOnClickListener { findNavController().navigateUp() }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.addItemDecoration(SpacesItemDecoration(16.px, RecyclerView.VERTICAL))
        recyclerView.deployAdapter(R.layout.item_home_article, BR.itemData) {
            setDataList(graphicItems)
            // Only position 0 skips checkVip; for any other position the navigation runs only
            // inside the checkVip block.
            onItemClick { _, data, position ->
                if (position == 0) {
                    findNavController().navigate(
                        R.id.action_graphicFragment_to_webFragment,
                        bundleOf("url" to data.url)
                    )
                } else {
                    checkVip {
                        findNavController().navigate(
                            R.id.action_graphicFragment_to_webFragment,
                            bundleOf("url" to data.url)
                        )
                    }
                }
            }
        }
    }

}
