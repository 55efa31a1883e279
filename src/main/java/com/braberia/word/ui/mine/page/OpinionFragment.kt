/*
 * Shows a feedback screen with a back arrow that navigates up. Its commit button runs a short
 * coroutine sequence: a progress dialog, a fixed wait, then a confirmation dialog.
 */
package com.braberia.word.ui.mine.page

import android.app.ProgressDialog
import android.graphics.Color
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpinionFragment : BaseFragment() {
    override fun title() = getString(R.string.title_opinion)
    override fun initialView() {
        appBarLayout?.setBackgroundResource(R.color.colorAccent)
        toolbar?.apply {
            setTitleTextColor(Color.WHITE)
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        requireView().findViewById<Button>(R.id.commitBtn).setOnClickListener {
            // The coroutine runs in lifecycleScope, so it is cancelled when the fragment's
            // lifecycle is destroyed and no dialog is shown on a view that is gone.
            lifecycleScope.launch {
                val dialog = ProgressDialog.show(context, "", "提交中...")
                // delay suspends without blocking the main thread, so the progress dialog stays
                // visible for two seconds before it is dismissed and the result dialog opens.
                delay(2000L)
                dialog.dismiss()
                // The confirmation dialog has one button with a null listener, which only closes
                // it.
                AlertDialog.Builder(context!!).setMessage("提交成功")
                    .setPositiveButton("确认", null)
                    .show()
            }
        }
    }

    override fun layout() = R.layout.fragment_opinion
    override fun stateDark() = false
}
