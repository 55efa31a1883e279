package com.braberia.word

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braberia.word.tools.Quick
import org.koin.android.ext.android.inject

class StartActivity: AppCompatActivity() {

    private val quick:Quick by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initial()
    }

    private fun initial() {
        // The first launch (no "start_flag" stored yet) opens the guide pages; SplashActivity
        // stores false, so later launches go straight to MainActivity.
        val flag = quick.decodeBoolean("start_flag",true)
        startActivity(Intent(this,if (flag)SplashActivity::class.java else MainActivity::class.java))
        // Finishing this routing screen keeps it out of the back stack.
        finish()
    }

}
