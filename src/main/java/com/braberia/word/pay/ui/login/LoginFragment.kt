/*
 * Runs the login screen. The sign-in button sends the phone and password fields to
 * LoginViewModel.login, and the register, forget and protocol texts each navigate to their own
 * destination. initialSubscribe watches the view model's LiveData: any login emission moves on to
 * the user info screen, and every message appears as a short toast. Views are looked up with
 * requireView, so initialView must run only after the fragment's view exists.
 */
package com.braberia.word.pay.ui.login

import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment() {
    private val model by viewModel<LoginViewModel>()
    override fun title(): String = getString(R.string.title_login)
    override fun layout(): Int = R.layout.fragment_login
    override fun initialView() {
        // toolbar can be null, so the back arrow and its up-navigation are set only when a toolbar
        // is present.
        toolbar?.run {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        requireView().findViewById<Button>(R.id.signUpButton).setOnClickListener {
            // The field text is read when the button is clicked, not at setup, so the current
            // input is sent.
            model.login(requireView().findViewById<TextInputEditText>(R.id.phoneEditText).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.pswEditText).text.toString())
        }
        requireView().findViewById<TextView>(R.id.registerText).setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_registerFragment))
        requireView().findViewById<TextView>(R.id.forgetText).setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_forgetFragment))
        requireView().findViewById<TextView>(R.id.protocolText).setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_protocolFragment))
    }

    override fun initialSubscribe() {
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop once the
        // view is destroyed.
        model.loginLiveData.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(R.id.action_loginFragment_to_userInfoFragment)
        })
        model.messageLiveData.observe(viewLifecycleOwner, Observer {
            Toast.makeText(context , it , Toast.LENGTH_SHORT).show()
        })
    }
}
