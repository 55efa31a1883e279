/*
 * Shows a notice built from the R.string.notice template, with every "Base" replaced by the app
 * name. If a non-blank value is stored under "spaerqq", it also replaces the text "1000000000" in
 * the template.
 */
package com.braberia.word.pay.ui.notice

import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.braberia.word.R
import com.braberia.word.base.BaseFragment

class NoticeFragment : BaseFragment() {
    override fun title(): String = getString(R.string.title_notice)
    override fun layout(): Int = R.layout.fragment_notice
    override fun initialView() {
        toolbar?.run {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Fill the notice template with the stored contact number (if any) and the app name
        val spaerqq = quick.decodeString("spaerqq")
        // A null or blank stored value leaves the "1000000000" text unchanged in the notice.
        val text = if (spaerqq.isNullOrBlank()){
            resources.getString(R.string.notice).replace("Base" , getString(R.string.app_name))
        }else{
            resources.getString(R.string.notice).replace("1000000000" , spaerqq).replace("Base" , getString(R.string.app_name))
        }

        // The finished text is set once, when the view is set up.
        requireView().findViewById<TextView>(R.id.noticeText).text = text
    }
}
