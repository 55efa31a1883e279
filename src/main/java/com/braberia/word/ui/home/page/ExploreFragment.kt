/*
 * Hosts four template pages in a ViewPager2 with tabs labelled from titles. Each page is a
 * TempFragment built with a TempInfo variant chosen by position, and TabLayoutMediator keeps the
 * tab labels and the selected page in step.
 */
package com.braberia.word.ui.home.page

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.extensions.statusHeight
import com.braberia.word.ui.home.page.temp.TempFragment
import com.braberia.word.ui.home.page.temp.TempInfo

class ExploreFragment: BaseFragment() {

    private val titles = arrayOf(
        "会议总结", "数据统计", "物品采购", "行政记录"
    )

    override fun layout() = R.layout.fragment_explore

    override fun stateDark() = false

    override fun initialView() {
        requireView().findViewById<AppBarLayout>(R.id.myAppBarLayout).apply {
            setPadding(0, statusHeight(), 0, 0)
        }
        // Swiping is disabled, so pages change only by tapping tabs; the adapter receives this
        // fragment, so it uses its child fragment manager and lifecycle.
        requireView().findViewById<ViewPager2>(R.id.viewPager).apply {
            isUserInputEnabled = false
        }.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment {
                return TempFragment(
                    when(position) {
                        // The else branch covers position 3, the last index for the four titles,
                        // and gives it Personnel.
                        0 -> TempInfo.Finance(titles[position])
                        1 -> TempInfo.Warehouse(titles[position])
                        2 -> TempInfo.Product(titles[position])
                        else -> TempInfo.Personnel(titles[position])
                    }
                )
            }
        }

        // attach requires the pager's adapter to be set already, so this call must follow the
        // adapter assignment above.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayout),
            requireView().findViewById<ViewPager2>(R.id.viewPager)
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
