package com.braberia.word.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.braberia.word.MobileNavigationDirections
import com.braberia.word.R
import com.braberia.word.pay.eneity.UserInfo
import com.braberia.word.tools.Quick
import org.koin.android.ext.android.inject

/**
 * Base of every page: inflates layout(), puts a toolbar above it when title() is not blank, then
 * runs initialView() and initialSubscribe() once the view exists.
 */
abstract class BaseFragment : Fragment() {

    protected val quick: Quick by inject()

    /** Set only for a page whose title() is not blank. */
    var toolbar: Toolbar? = null
    var appBarLayout: AppBarLayout? = null

    abstract fun layout(): Int

    open fun title(): String = ""

    open fun initialView() {}

    open fun initialSubscribe() {}

    /** true: dark status-bar icons on a light page; false: light icons. */
    open fun stateDark(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = inflater.inflate(layout(), container, false)
        val title = title()
        if (title.isBlank()) return content
        val frame = inflater.inflate(R.layout.fragment_base, container, false) as LinearLayout
        appBarLayout = frame.findViewById(R.id.appBarLayout)
        toolbar = frame.findViewById<Toolbar>(R.id.toolbar).also { it.title = title }
        frame.addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let { WindowCompat.getInsetsController(it, view)?.isAppearanceLightStatusBars = stateDark() }
        initialView()
        initialSubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
        appBarLayout = null
    }

    fun toast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The membership check: a guest is sent to login, a signed-in user without VIP to the pay
     * screen, and only a VIP user gets the block run.
     */
    fun checkVip(block: () -> Unit) {
        if (!quick.isLogin()) {
            findNavController().navigate(MobileNavigationDirections.actionGlobalLoginFragment())
            return
        }
        val user = quick.decodeParcelable("user_info", UserInfo::class.java)
        if (user?.vip_info?.isVip == true) {
            block()
        } else {
            findNavController().navigate(MobileNavigationDirections.actionGlobalPayFragment())
        }
    }

    /**
     * Runs the block while the uses counted so far are under the server's free_time, counting this
     * use; after that the block needs VIP.
     */
    fun checkFreeTimes(block: () -> Unit) {
        val used = quick.decodeInt("used_times", 0)
        if (used < quick.decodeInt("free_time", 0)) {
            quick.encode("used_times", used + 1)
            block()
        } else {
            checkVip(block)
        }
    }
}
