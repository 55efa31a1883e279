/*
 * Hosts the four main tabs in a ViewPager2 whose swiping is turned off, and keeps it in step with
 * a BottomNavigationView both ways. Picking a menu item sets the pager page, and selecting a page
 * checks the menu item at the same index. After the view is set up, the policy dialog is shown
 * when the stored "dialog_flag" reads true. Because both directions and selectExplore use page
 * indexes, the order of the fragments array must match the menu order.
 */
package com.braberia.word.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.ui.home.page.CourseFragment
import com.braberia.word.ui.home.page.ExploreFragment
import com.braberia.word.ui.home.page.HomeFragment
import com.braberia.word.ui.mine.MineFragment
import com.braberia.word.ui.policy.PolicyDialog

/**
 * 主Fragment
 */
class MainFragment : BaseFragment() {
    override fun layout(): Int {
        return R.layout.fragment_main
    }

    override fun initialView() {
        requireView().findViewById<ViewPager2>(R.id.viewPager).apply {
            // With swiping off, pages change only through the bottom navigation or selectExplore.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@MainFragment) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Hands back the instance held in the lazy array, so each position always maps
                    // to the same fragment object.
                    return fragments[position]
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Treats the page position as the menu index, e.g. page 2 checks the third
                    // menu item.
                    requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(
                        position
                    ).isChecked = true
                }
            })
        }
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).also {
            // A null tint list lets the icons keep their own colors instead of being tinted by
            // selection state.
            it.itemIconTintList = null
            it.setOnNavigationItemSelectedListener { item ->
                val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
                when (item.itemId) {
                    R.id.homeFragment -> viewPager.setCurrentItem(0)
                    R.id.courseFragment -> viewPager.setCurrentItem(1)
                    R.id.exploreFragment -> viewPager.setCurrentItem(2)
                    else -> viewPager.setCurrentItem(3)
                }
               // Returning true lets the bottom bar show the tapped item as selected.
               return@setOnNavigationItemSelectedListener true
            }
        }
        initialPolicy()
    }

    private val policyDialog by lazy {
        PolicyDialog()
    }

    private fun initialPolicy() {
        // A missing key defaults to true, so the dialog appears when no flag has been stored yet.
        val dialogFlag = quick.decodeBoolean("dialog_flag", true)
        if (dialogFlag)
            policyDialog.show(childFragmentManager, "policy")
    }

    /**
     * Array order defines the page indexes: 0 Home, 1 Course, 2 Explore, 3 Mine.
     */
    internal val fragments by lazy {
        arrayOf<BaseFragment>(
            HomeFragment(),
            CourseFragment(),
            ExploreFragment(),
            MineFragment()
        )
    }

    fun selectExplore() {
        // Index 2 is ExploreFragment; requireView throws if this runs while the view does not
        // exist.
        requireView().findViewById<ViewPager2>(R.id.viewPager)?.currentItem = 2
    }
}
