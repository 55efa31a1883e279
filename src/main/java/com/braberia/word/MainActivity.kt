/*
 * Hosts the navigation graph and, on creation, asks for the two storage permissions, requests pay
 * info through SubViewModel and watches activeLiveData. A true value is reset and sends the nav
 * host to the active fragment. Resume and pause are reported to the Umeng analytics agent so it
 * can track sessions.
 */
package com.braberia.word

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.braberia.word.pay.SubViewModel
import com.braberia.word.tools.Quick
import com.umeng.analytics.MobclickAgent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {
    private val quick:Quick by inject()

    private val viewModel:SubViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initialStatistic()
        viewModel.obtainPayInfo()


        viewModel.activeLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                if (b!!){
                    // Reset to false before navigating so that the stored true does not trigger
                    // the same navigation again when the observer is re-delivered the current
                    // value, such as after the activity is recreated.
                    viewModel.activeLiveData.postValue(false)
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                        .findNavController().navigate(R.id.action_global_activeFragment)
                }
            }
        })

    }

    private fun initialStatistic() = runWithPermissions(Permission.WRITE_EXTERNAL_STORAGE,Permission.READ_EXTERNAL_STORAGE){

    }

    override fun onResume() {
        super.onResume()
        // The MobclickAgent onResume and onPause calls must stay paired for each activity.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
