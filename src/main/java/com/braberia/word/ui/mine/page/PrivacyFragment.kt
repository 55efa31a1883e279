/*
 * Shows the privacy text under a styled toolbar whose back arrow navigates up. Placeholders in the
 * stored message are filled in before it is displayed.
 */
package com.braberia.word.ui.mine.page

import android.graphics.Color
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.braberia.word.R
import com.braberia.word.base.BaseFragment

class PrivacyFragment:BaseFragment() {
    override fun title() = getString(R.string.title_privacy)
    override fun initialView() {
        appBarLayout?.setBackgroundResource(R.color.colorAccent)
        toolbar?.apply {
            setTitleTextColor(Color.WHITE)
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // Each replace call swaps every occurrence, in order: "***" becomes the app name and
        // "###公司" becomes a fixed company label.
        requireView().findViewById<TextView>(R.id.priText).text =
            getString(R.string.yinsiMsg).replace("***",getString(R.string.app_name)).replace("###公司","示例企业")
    }

    override fun layout() = R.layout.fragment_privacy

    override fun stateDark() = false
}
