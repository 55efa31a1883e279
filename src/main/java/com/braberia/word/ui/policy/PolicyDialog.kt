/*
 * Shows a non-cancelable, full-width dialog whose message text has two blue, tappable ranges. The
 * text is built in initialText during onStart, after the view is inflated, so requireView is safe
 * to call there. Tapping either range dismisses the dialog and navigates to the global policy
 * destination with a title and a message built from a string resource. The confirm button stores
 * false under "dialog_flag" through Quick before dismissing, while the cancel button only
 * dismisses.
 */
package com.braberia.word.ui.policy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.braberia.word.R
import com.braberia.word.tools.Quick

class PolicyDialog : DialogFragment() {

    /**
     * Only the confirm click uses this, so it is created then.
     */
    private val quick by lazy {
        Quick()
    }

    /**
     * 页面布局
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_policy, container, false)
    }

    /**
     * 页面开始
     *
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            /** set layout */
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            /** set dialog background */
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            /** set cancelable status */
            isCancelable = false
            /** load text */
            initialText()
            /** click to dismiss dialog */
            findViewById<Button>(R.id.cancelButton).setOnClickListener {
                this.dismiss()
            }
            /** click to dismiss dialog and save dialog status */
            findViewById<Button>(R.id.confirmButton).setOnClickListener {
                // The flag is written before dismiss. Cancel skips this step, so only a confirm
                // changes the stored value.
                quick.encode("dialog_flag", false)
                this.dismiss()
            }
        }
    }

    /**
     * 设置TextView显示的内容
     *
     */
    private fun initialText() {
        /** get data of message. */
        val spanTxt = SpannableString(getString(R.string.dialog))
        /** 设置点击字体颜色 */
        val fuwu = ForegroundColorSpan(Color.BLUE)
        val yinsi = ForegroundColorSpan(Color.BLUE)
        // Offsets 17..23 and 24..30 (end exclusive) index into the R.string.dialog text. If that
        // string changes, they must change with it, or the colour and clicks land on the wrong
        // characters, and setSpan throws when the text is shorter than an end offset.
        spanTxt.setSpan(fuwu, 17, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanTxt.setSpan(yinsi, 24, 30, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        /** 设置字体点击事件 */
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Dismisses first, then navigates through this fragment's NavController. In the
                // message, "***" is replaced by the app name and "###公司" by a fixed name.
                this@PolicyDialog.dismiss()
                /** 跳转到协议页面 */
                findNavController().navigate(
                    R.id.action_global_policyFragment, bundleOf(
                        "title" to "用户协议",
                        "message" to getString(R.string.fuwu).replace("***",getString(R.string.app_name)).replace("###公司","示例样本集团")
                    )
                )
            }

            // Overriding without calling super stops ClickableSpan from applying its default link
            // colour and underline, so the blue comes only from the ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 17, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        /** 设置字体点击事件 */
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Same flow as the first span, with the yinsiMsg resource and its own title.
                this@PolicyDialog.dismiss()
                /** 跳转到协议页面 */
                findNavController().navigate(
                    R.id.action_global_policyFragment, bundleOf(
                        "title" to "隐私政策",
                        "message" to getString(R.string.yinsiMsg).replace("***",getString(R.string.app_name)).replace("###公司","示例样本集团")
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 24, 30, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        /** set text view property */
        requireView().findViewById<TextView>(R.id.messageText).apply {
            // A transparent highlight, so a tapped link gets no highlight box.
            highlightColor = Color.TRANSPARENT
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
            text = spanTxt
        }
    }

}
