/*
 * Shows one template category as a swipeable pager of preview images with a dot indicator, reading
 * the category from a serialized TempInfo in the fragment arguments. Each page's button opens the
 * template screen with the category type and the file name at the same index. Page 0 navigates
 * directly, and later pages navigate only inside the checkVip block.
 */
package com.braberia.word.ui.home.page.temp

import android.widget.Button
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.braberia.word.BR
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.recycler.deployAdapter
import kotlinx.android.synthetic.main.fragment_temp.*

class TempFragment() : BaseFragment() {

    // Kept in the arguments, so the system can rebuild the page with the no-argument constructor.
    constructor(tempInfo: TempInfo) : this() { arguments = bundleOf("tempInfo" to tempInfo) }

    // Lazy, so the arguments are read on first use rather than at construction; requireArguments
    // throws if the fragment was created without them.
    private val tempInfo by lazy { requireArguments().getSerializable("tempInfo") as TempInfo }

    override fun layout() = R.layout.fragment_temp

    override fun stateDark() = false

    override fun initialView() {
        val adapter = viewPager.deployAdapter(R.layout.item_viewpager_temp,BR.imageRes) {
            setDataList(tempInfo.images.toMutableList())
            // position indexes both images and names, so names must be at least as long as images.
            onConvert { holder, _, position ->
                holder.convertView.findViewById<Button>(R.id.viewButton)?.setOnClickListener {
                    // The first template is free; the rest require VIP
                    if (position == 0){
                        findNavController().navigate(
                            R.id.action_mainFragment_to_templateFragment,
                            bundleOf("type" to tempInfo.type, "name" to tempInfo.names[position])
                        )
                    }else {
                        checkVip {
                            findNavController().navigate(
                                R.id.action_mainFragment_to_templateFragment,
                                bundleOf("type" to tempInfo.type, "name" to tempInfo.names[position])
                            )
                        }
                    }
                }
            }
        }
        // The indicator takes its page count from the pager.
        circleIndicator.setViewPager(viewPager)
        // Registering the observer keeps the dots in step when the adapter's data changes.
        adapter.registerAdapterDataObserver(circleIndicator.adapterDataObserver)
    }

}
