/*
 * Shows an about screen: the toolbar gets a white back arrow that pops the navigation stack, then
 * the name text is filled with the app name and the installed version. The title and layout come
 * from the overrides that BaseFragment calls.
 */
package com.braberia.word.ui.mine.page

import android.graphics.Color
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.braberia.word.R
import com.braberia.word.base.BaseFragment

class AboutFragment:BaseFragment() {
    override fun title() = getString(R.string.title_about)

    override fun initialView(){
        appBarLayout?.setBackgroundResource(R.color.colorAccent)
        toolbar?.apply {
            setTitleTextColor(Color.WHITE)
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Joins the app name and this package's versionName into one label; for app name "Word"
        // and version "1.2" it reads "Word V1.2".
        requireView().findViewById<TextView>(R.id.nameTv).text =
            "${resources.getString(R.string.app_name)} V${context?.packageManager?.getPackageInfo(context?.packageName.toString(),0)?.versionName}"
    }

    override fun layout() = R.layout.fragment_about

    override fun stateDark() = false
}
