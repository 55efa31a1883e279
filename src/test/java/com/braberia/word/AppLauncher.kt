/*
 * Walks the app's startup path under Robolectric and prints what each screen shows. The path runs
 * from StartActivity to SplashActivity, through every guide page, then to MainActivity.
 * Robolectric records but does not start activities, so each next activity is built from the
 * intent the previous one left in its shadow. Native graphics mode makes decorView.draw produce
 * real pixels for the PNG screenshots.
 */
package com.braberia.word

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches StartActivity as the launcher would, with the app pointed at
 * the server stand-in, follows the screens it opens, prints what they show and saves screenshots
 * to app/target/. Not part of the test run (its name ends in neither Test nor Tests).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher : AppTest() {

    @Test
    fun launch() {
        // An ACTION_MAIN intent opens it as the launcher would.
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val splashIntent = shadowOf(start).nextStartedActivity
        println("StartActivity opened ${splashIntent.component!!.shortClassName}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        val pager = splash.findViewById<ViewPager2>(R.id.viewPager)
        screenshot(splash, "screen-guide.png")
        // One button click per guide page; the click on the last page is expected to start
        // MainActivity.
        repeat(pager.adapter!!.itemCount) {
            idle()
            println("Guide page ${pager.currentItem + 1}: ${texts(visiblePage(pager)).joinToString(" | ")}")
            visiblePage(pager).findViewById<View>(R.id.button).performClick()
        }
        val mainIntent = shadowOf(splash).nextStartedActivity
        println("The last guide button opened ${mainIntent.component!!.shortClassName}")
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        // A positive free_time means the settings from the server have been fetched and stored.
        waitFor { quick.decodeInt("free_time", 0) > 0 }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // The consent dialog is looked up by tag "policy" in the current page's child fragment
        // manager; the cast fails if it was not shown.
        val consent = host.childFragmentManager.findFragmentByTag("policy") as androidx.fragment.app.DialogFragment
        println("Consent dialog: " + consent.dialog!!.findViewById<TextView>(R.id.messageText).text)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu
        println("Bottom tabs: " + (0 until tabs.size()).joinToString(" | ") { tabs.getItem(it).title.toString() })
        println("Home: " + texts(main.findViewById(R.id.viewPager)).joinToString(" | "))
        println("Settings from the server stand-in: pay_switch=${quick.decodeBoolean("pay_switch", false)}, free_time=${quick.decodeInt("free_time", 0)}")
        screenshot(main, "screen-main.png")
    }

    /** The guide page being shown. */
    private fun visiblePage(pager: ViewPager2): View {
        // The ViewPager2's first child is its internal RecyclerView. The page chosen is the one
        // whose left edge lies inside the pager: on a 1080 px pager, the page at 0 is picked and
        // its neighbour at 1080 is not.
        val recycler = pager.getChildAt(0) as ViewGroup
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.left >= 0 && it.left < pager.width.coerceAtLeast(1) }
    }

    /**
     * Collects non-blank TextView texts depth-first in child order, skipping any subtree that is
     * not visible.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(activity: Activity, name: String) {
        idle()
        val root = activity.window.decorView
        // createBitmap rejects zero sizes, so an unlaid-out window still gives a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the test's working directory.
        val file = File("target", name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
