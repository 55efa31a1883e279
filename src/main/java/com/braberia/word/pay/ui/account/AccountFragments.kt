/*
 * Screens for registering, resetting a password, activating a phone and showing the user, all
 * using the AccountViewModel type. The base class sets the back arrow, then lets each screen wire
 * its buttons in initialForm. The buttons check fields with filled and call the view model; its
 * messages become toasts, and its done event pops the screen. Field values are read fresh from the
 * view on every click.
 */
package com.braberia.word.pay.ui.account

import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.pay.eneity.UserInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The account pages: a back arrow, the server's messages as toasts, and their own form. */
abstract class AccountFragment : BaseFragment() {
    /**
     * Each screen gets its own instance, scoped to that fragment.
     */
    protected val model by viewModel<AccountViewModel>()

    override fun initialView() {
        toolbar?.run {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        initialForm()
    }

    abstract fun initialForm()

    override fun initialSubscribe() {
        model.messageLiveData.observe(viewLifecycleOwner) { toast(it) }
        // Any success reported by the view model closes the screen by going back once.
        model.doneLiveData.observe(viewLifecycleOwner) { findNavController().navigateUp() }
    }

    /**
     * Trims spaces, so a field holding only spaces counts as empty in filled.
     */
    protected fun input(id: Int): String = requireView().findViewById<TextInputEditText>(id).text.toString().trim()

    protected fun onClick(id: Int, action: () -> Unit) {
        requireView().findViewById<Button>(id).setOnClickListener { action() }
    }

    /** Refuses an empty field with a toast; true when every field is filled. */
    protected fun filled(vararg fields: Pair<Int, String>): Boolean {
        // Only the first empty field is reported: with phone filled and password empty, the toast
        // names the password label and false is returned.
        val empty = fields.firstOrNull { input(it.first).isEmpty() } ?: return true
        toast("请输入${empty.second}")
        return false
    }
}

class RegisterFragment : AccountFragment() {
    override fun title(): String = getString(R.string.title_register)
    override fun layout(): Int = R.layout.fragment_register
    override fun initialForm() = onClick(R.id.registerButton) {
        if (!filled(R.id.phoneEditText to "手机号", R.id.pswEditText to "密码", R.id.confirmEditText to "确认密码")) return@onClick
        // Compared after trimming; a mismatch stops before any call to the server.
        if (input(R.id.pswEditText) != input(R.id.confirmEditText)) {
            toast("两次输入的密码不一致")
            return@onClick
        }
        // The phone doubles as the user name and confirmation phone inside register.
        model.register(input(R.id.phoneEditText), input(R.id.pswEditText), input(R.id.confirmEditText))
    }
}

class ForgetFragment : AccountFragment() {
    override fun title(): String = getString(R.string.title_forget)
    override fun layout(): Int = R.layout.fragment_forget
    override fun initialForm() {
        // Sending a code needs only the phone; a reset needs phone, code and new password.
        onClick(R.id.sendCodeButton) {
            if (filled(R.id.phoneEditText to "手机号")) model.sendCode(input(R.id.phoneEditText))
        }
        onClick(R.id.resetButton) {
            if (filled(R.id.phoneEditText to "手机号", R.id.codeEditText to "验证码", R.id.pswEditText to "新密码")) {
                model.resetPassword(input(R.id.phoneEditText), input(R.id.pswEditText), input(R.id.codeEditText).toInt())
            }
        }
    }
}

class ActiveFragment : AccountFragment() {
    override fun title(): String = getString(R.string.title_active)
    override fun layout(): Int = R.layout.fragment_active
    override fun initialForm() {
        // Pre-fills the phone from the stored user, if one is stored.
        quick.decodeParcelable("user_info", UserInfo::class.java)?.let {
            requireView().findViewById<TextInputEditText>(R.id.phoneEditText).setText(it.phone)
        }
        onClick(R.id.sendCodeButton) {
            if (filled(R.id.phoneEditText to "手机号")) model.sendCode(input(R.id.phoneEditText))
        }
        onClick(R.id.activeButton) {
            if (filled(R.id.phoneEditText to "手机号", R.id.codeEditText to "验证码")) {
                model.activePhone(input(R.id.phoneEditText), input(R.id.codeEditText).toInt())
            }
        }
    }
}

class UserInfoFragment : AccountFragment() {
    override fun title(): String = getString(R.string.title_user_info)
    override fun layout(): Int = R.layout.fragment_user_info
    override fun initialForm() {
        // Starts the load; the result arrives through userLiveData, observed below.
        model.obtainUser()
    }

    override fun initialSubscribe() {
        // Keeps the base observers for messages and done, then adds the user display.
        super.initialSubscribe()
        model.userLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.nameText).text = "用户名：${it.user_name}"
            requireView().findViewById<TextView>(R.id.phoneText).text = "手机号：${it.phone}"
            // Runs twice when both are available, first for the stored user and then for the
            // refreshed one.
            requireView().findViewById<TextView>(R.id.vipText).text = if (it.vip_info.isVip) "会员：已开通" else "会员：未开通"
        }
    }
}
