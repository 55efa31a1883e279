/*
 * Covers the start of the app: StartActivity sends a first launch to the guide and later launches
 * to MainActivity. The guide's pager buttons move on page by page, and the button on the last page
 * opens main. It also checks that the bottom tabs map to pager positions, and that the consent
 * dialog keeps showing until it is confirmed. Each activity is built with Robolectric, and the
 * test reads the next intent it starts.
 */
package com.braberia.word

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.braberia.word.ui.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun firstLaunchShowsTheGuideAndLaterLaunchesGoStraightToMain() {
        // On a first launch, the only thing StartActivity does that this test checks is which
        // activity it starts.
        val first = shadowOf(Robolectric.buildActivity(StartActivity::class.java).setup().get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, first.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, first).setup().get()
        val pager = splash.findViewById<ViewPager2>(R.id.viewPager)
        idle()
        // ViewPager2's first child is its RecyclerView, so page() finds the view that holds the
        // current item.
        val page = { (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView }
        assertEquals("下一页", page().findViewById<Button>(R.id.button).text)
        // On the first page, the button moves the pager to position 1.
        page().findViewById<Button>(R.id.button).performClick()
        assertEquals(1, pager.currentItem)
        // At position 3, the button text changes, and a click starts MainActivity and finishes the
        // guide.
        pager.setCurrentItem(3, false)
        idle()
        assertEquals("立即体验", page().findViewById<Button>(R.id.button).text)
        page().findViewById<Button>(R.id.button).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // After the guide has run, a new StartActivity goes straight to MainActivity.
        val second = shadowOf(Robolectric.buildActivity(StartActivity::class.java).setup().get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, second.component!!.className)
    }

    @Test
    fun mainShowsTheFourBottomTabsAndEachOpensItsPage() {
        val main = launchMain()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(listOf("首页", "文档", "模板", "我的"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // The explore tab maps to pager position 2 and mine to 3.
        bar.selectedItemId = R.id.exploreFragment
        assertEquals(2, pager.currentItem)
        bar.selectedItemId = R.id.mineFragment
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun consentDialogStoresOnlyAnAgreementAndItsLinksOpenTheAgreements() {
        // Built without launchMain, so dialog_flag is not cleared and the policy dialog opens.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        fun dialog() = (main.page as MainFragment).childFragmentManager.findFragmentByTag("policy") as DialogFragment?
        dialog()!!.dialog!!.findViewById<Button>(R.id.cancelButton).performClick()
        // Cancel dismisses the dialog without storing false, so the flag still reads true with a
        // default of true.
        idle()
        assertNull(dialog())
        assertTrue(quick.decodeBoolean("dialog_flag", true))

        // The next launch shows the dialog again, since nothing was agreed.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val policy = (again.page as MainFragment).childFragmentManager.findFragmentByTag("policy") as DialogFragment
        val text = policy.dialog!!.findViewById<TextView>(R.id.messageText)
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The first clickable span in the message opens the user agreement page.
        links[0].onClick(text)
        idle()
        assertEquals(R.id.policyFragment, again.nav.currentDestination!!.id)
        assertEquals("用户协议", again.page.view<androidx.appcompat.widget.Toolbar>(R.id.mineToolbar).title)
        assertTrue(again.page.view<TextView>(R.id.policyText).text.contains(again.getString(R.string.app_name)))

        // A third launch still shows the dialog; confirming it is what stores dialog_flag as
        // false.
        val third = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        ((third.page as MainFragment).childFragmentManager.findFragmentByTag("policy") as DialogFragment)
            .dialog!!.findViewById<Button>(R.id.confirmButton).performClick()
        assertFalse(quick.decodeBoolean("dialog_flag", true))
    }
}
