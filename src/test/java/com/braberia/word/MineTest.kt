/*
 * Covers the mine tab's entry list, the collection page and the info pages inside MainActivity.
 * mine() reaches the tab's list through the bottom bar, and back() returns with navigateUp.
 * dialogMessage() reads the text of the newest AlertDialog. Several checks wait on delayed work,
 * so they advance the main looper's clock with idleFor instead of draining it.
 */
package com.braberia.word

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.braberia.word.constants.courseItems
import com.braberia.word.entities.ItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class MineTest : AppTest() {

    /**
     * Selecting home first ensures the mine selection is always a change, so the pager moves to
     * position 3 and the fragment tagged f3 exists.
     */
    private fun mine(main: MainActivity): RecyclerView {
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bar.selectedItemId = R.id.homeFragment
        bar.selectedItemId = R.id.mineFragment
        idle()
        return main.tab(3).view(R.id.recyclerView)
    }

    private fun back(main: MainActivity) {
        main.nav.navigateUp()
        idle()
    }

    /**
     * Throws if the newest dialog is not an AlertDialog or has no message view.
     */
    private fun dialogMessage() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun entriesFollowThePaySwitchAndOpenTheirPages() {
        val main = launchMain()
        // Waits for the start-up settings first; otherwise they could arrive after this write and
        // switch payments back on.
        waitFor { quick.decodeInt("free_time", 0) == 3 }
        quick.encode("pay_switch", false)
        val list = mine(main)
        // Five entries with payments off and six with them on: the extra one is first, since
        // position 0 opens collect here but login or user info below.
        assertEquals(5, list.adapter!!.itemCount)
        list.clickItem(0)
        assertEquals(R.id.collectFragment, main.nav.currentDestination!!.id)
        back(main)

        // A second launch fetches the settings again, which turns pay_switch back on.
        val main2 = launchMain()
        waitFor { quick.decodeBoolean("pay_switch", false) }
        val all = mine(main2)
        assertEquals(6, all.adapter!!.itemCount)
        all.clickItem(0)
        assertEquals(R.id.loginFragment, main2.nav.currentDestination!!.id)
        back(main2)
        signIn()
        mine(main2).clickItem(0)
        assertEquals(R.id.userInfoFragment, main2.nav.currentDestination!!.id)
        back(main2)
        // Each listed position opens its own page, then the test returns to main before the next
        // click.
        for ((position, destination) in listOf(2 to R.id.opinionFragment, 4 to R.id.privacyFragment, 5 to R.id.aboutFragment)) {
            mine(main2).clickItem(position)
            assertEquals(destination, main2.nav.currentDestination!!.id)
            back(main2)
        }
        // A file in the WebView cache folder; clearing the cache must remove both the file and its
        // folder.
        val cached = java.io.File(main2.cacheDir, "WebView/page.html").apply { parentFile!!.mkdirs(); writeText("page") }
        mine(main2).clickItem(3)
        // Moves the clock 2 s ahead so the delayed completion dialog appears.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("清理缓存完成", dialogMessage())
        assertFalse(cached.exists() || cached.parentFile!!.exists())
        // Turned while the second runs: the old page is gone, so its dialog goes with it.
        mine(main2).clickItem(3)
        // Makes no assertion of its own: if the dialog posted to the old page crashes, AppTest's
        // handler catches it and rethrows it after the test.
        main2.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun collectionShowsTheStoredCoursesAndClearsThem() {
        // Stored before launch, so the collect page reads these two courses when it opens.
        quick.encode("collection", courseItems.take(2))
        val main = launchMain()
        val collect = main.open(R.id.collectFragment)
        val grid = collect.view<RecyclerView>(R.id.recyclerView)
        assertEquals(2, grid.adapter!!.itemCount)
        // The hint is hidden while the list has items.
        assertEquals(View.GONE, collect.view<TextView>(R.id.hitTextView).visibility)
        grid.clickItem(1)
        assertEquals(courseItems[1].pid, main.page.arguments!!.getString("pid"))
        back(main)

        // Clearing empties both the store and the list and brings the hint back.
        main.page.view<FloatingActionButton>(R.id.clearFlaButton).performClick()
        assertTrue(quick.decodeList<ItemData>("collection").isEmpty())
        assertEquals(0, main.page.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.page.view<TextView>(R.id.hitTextView).visibility)
    }

    @Test
    fun infoPagesShowTheirTexts() {
        val main = launchMain()
        val appName = main.getString(R.string.app_name)
        // The version text is built from the app name.
        assertEquals("$appName V1.3", main.open(R.id.aboutFragment).view<TextView>(R.id.nameTv).text)
        val privacy = main.open(R.id.privacyFragment).view<TextView>(R.id.priText).text.toString()
        // The privacy text must name the app and leave no *** or ### in it.
        assertTrue(privacy.contains(appName) && !privacy.contains("***") && !privacy.contains("###"))

        // The notice page reads this value when it opens, so the test waits until the settings
        // have stored it.
        waitFor { quick.decodeString("spaerqq") == "123456789" }
        val notice = main.open(R.id.noticeFragment).view<TextView>(R.id.noticeText).text.toString()
        assertTrue(notice.startsWith(appName) && notice.endsWith("123456789"))
        assertFalse(notice.contains("Base"))

        main.open(R.id.opinionFragment).view<Button>(R.id.commitBtn).performClick()
        // The result dialog appears only after a delay, so the clock moves 3 s ahead.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("提交成功", dialogMessage())
    }
}
