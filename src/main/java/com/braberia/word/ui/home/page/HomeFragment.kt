/*
 * Builds the home page by filling four RecyclerViews and wiring two image buttons, all inside
 * initialView. Each list gets a spacing decoration, then deployAdapter with an item layout, a
 * binding variable id, a data source and a click handler. The data comes from a fixed drawable
 * list and from the constant lists homeBasisItems, homeHotItems and homeArticleItems. Most clicks
 * navigate along an action from the mainFragment destination and pass a title, pid or url in a
 * bundle.
 */
package com.braberia.word.ui.home.page

import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.word.BR
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.constants.homeArticleItems
import com.braberia.word.constants.homeBasisItems
import com.braberia.word.constants.homeHotItems
import com.braberia.word.extensions.px
import com.braberia.word.recycler.SpacesItemDecoration
import com.braberia.word.recycler.deployAdapter
import com.braberia.word.ui.home.MainFragment

class HomeFragment : BaseFragment() {
    override fun layout(): Int {
        return R.layout.fragment_home
    }

    /**
     * Uses requireView(), which throws if no view exists yet, so this must run only after the
     * fragment's view has been created.
     */
    override fun initialView() {
        requireView().findViewById<RecyclerView>(R.id.typeRecyclerView).run {
            addItemDecoration(SpacesItemDecoration(16.px, RecyclerView.HORIZONTAL))
            // Items bind through BR.imageRes, so each entry in dataList is a drawable resource id
            // rather than a model object.
            deployAdapter(R.layout.item_home_type, BR.imageRes) {
                layoutManger = LinearLayoutManager(requireContext(), HORIZONTAL, false)
                // The click handler switches on position, so the order of this list decides where
                // each button leads, and reordering it changes the routing.
                dataList = arrayListOf(
                    R.drawable.btn_lingjichu,
                    R.drawable.btn_tuwenganhuo,
                    R.drawable.btn_koudaigongnue,
                    R.drawable.btn_biaogemuban,
                )
                onItemClick { _, _, index ->
                    when (index) {
                        // Positions 0 and 2 open the same destination and differ only in the title
                        // string passed in the bundle.
                        0 -> findNavController().navigate(
                            R.id.action_mainFragment_to_moreFragment,
                            bundleOf("title" to "零基础")
                        )
                        1 -> findNavController().navigate(
                            R.id.action_mainFragment_to_graphicFragment,
                        )
                        2 -> findNavController().navigate(
                            R.id.action_mainFragment_to_moreFragment,
                            bundleOf("title" to "口袋攻略")
                        )
                        // Position 3 does not navigate: it calls selectExplore on the parent, and
                        // does nothing if the parent is not a MainFragment. Positions above 3
                        // match no branch and have no effect.
                        3 -> if (parentFragment is MainFragment) {
                            (parentFragment as MainFragment).selectExplore()
                        }
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.basisRecyclerView).run {
            addItemDecoration(SpacesItemDecoration(16.px, RecyclerView.HORIZONTAL))
            deployAdapter(R.layout.item_home_basis, BR.itemData, {
                layoutManger = LinearLayoutManager(requireContext(), HORIZONTAL, false)
                dataList = homeBasisItems
                // Only position 0 navigates to the video page directly. Every other position
                // passes the same navigation to checkVip as a block. In both cases the item's pid
                // goes in the bundle.
                onItemClick { _, itemData, index ->
                    if (index == 0) {
                        findNavController().navigate(
                            R.id.action_mainFragment_to_videoFragment,
                            bundleOf("pid" to itemData.pid)
                        )
                    } else {
                        checkVip {
                            findNavController().navigate(
                                R.id.action_mainFragment_to_videoFragment,
                                bundleOf("pid" to itemData.pid)
                            )
                        }
                    }

                }
            })
        }

        requireView().findViewById<RecyclerView>(R.id.hotRecyclerView).run {
            addItemDecoration(SpacesItemDecoration(16.px, RecyclerView.HORIZONTAL))
            deployAdapter(R.layout.item_home_hot, BR.itemData, {
                layoutManger = LinearLayoutManager(requireContext(), HORIZONTAL, false)
                dataList = homeHotItems
                // This uses the same rule as the basis list: position 0 is not wrapped, and later
                // positions go through checkVip.
                onItemClick { _, itemData, index ->
                    if (index == 0) {
                        findNavController().navigate(
                            R.id.action_mainFragment_to_videoFragment,
                            bundleOf("pid" to itemData.pid)
                        )
                    } else {
                        checkVip {
                            findNavController().navigate(
                                R.id.action_mainFragment_to_videoFragment,
                                bundleOf("pid" to itemData.pid)
                            )
                        }
                    }
                }
            })
        }

        requireView().findViewById<RecyclerView>(R.id.graphicRecyclerView).run {
            // This list uses vertical spacing, while the three lists above use horizontal spacing.
            addItemDecoration(SpacesItemDecoration(16.px, RecyclerView.VERTICAL))
            deployAdapter(R.layout.item_home_article, BR.itemData, {
                dataList = homeArticleItems
                // The position is ignored here: every article opens the web destination and passes
                // its url.
                onItemClick { _, itemData, _ ->
                    findNavController().navigate(
                        R.id.action_mainFragment_to_webFragment,
                        bundleOf("url" to itemData.url)
                    )
                }
            })
        }

        // Both more buttons go to the same destination with no bundle, so no title argument is
        // set, unlike type items 0 and 2.
        requireView().findViewById<ImageView>(R.id.basisMore).apply {
            setOnClickListener(
                Navigation.createNavigateOnClickListener(R.id.action_mainFragment_to_moreFragment)
            )
        }

        requireView().findViewById<ImageView>(R.id.hotMore).apply {
            setOnClickListener(
                Navigation.createNavigateOnClickListener(R.id.action_mainFragment_to_moreFragment)
            )
        }
    }
}
