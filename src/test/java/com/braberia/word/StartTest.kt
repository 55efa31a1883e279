package com.braberia.word

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun firstLaunchShowsTheGuideAndLaterLaunchesGoStraightToMain() {
        val first = shadowOf(Robolectric.buildActivity(StartActivity::class.java).setup().get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, first.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, first).setup().get()
        val pager = splash.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.itemCount)

        val second = shadowOf(Robolectric.buildActivity(StartActivity::class.java).setup().get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, second.component!!.className)
    }

    @Test
    fun mainShowsTheFourBottomTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu
        assertEquals(listOf("首页", "文档", "模板", "我的"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
    }
}
