/*
 * Displays policy text passed in the navigation arguments under a toolbar. The toolbar title comes
 * from the "title" argument, and its back icon navigates up.
 */
package com.braberia.word.ui.policy

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.extensions.statusHeight

class PolicyFragment : BaseFragment() {
    /** 协议内容 */
    private val message by lazy {
        // A missing "message" argument gives an empty string, so the page shows no text rather
        // than failing.
        requireArguments().getString("message", "")
    }

    /**
     * 初始化
     * 设置标题栏和协议内容
     */
    override fun initialView() {
        with(requireView().findViewById<Toolbar>(R.id.mineToolbar)){
            this.title = requireArguments().getString("title", "隐私协议")
            // Top padding equal to statusHeight() shifts the toolbar content down by that height.
            this.setPadding(0, statusHeight(), 0, 0)
            this.setNavigationIcon(R.drawable.ic_arrow_back)
            this.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        requireView().findViewById<TextView>(R.id.policyText).text = message
    }

    /**
     * 当前页面layout
     *
     * @return Int
     */
    override fun layout(): Int {
        return R.layout.fragment_policy
    }

}
