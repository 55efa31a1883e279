/*
 * Drives the home tab and the pages it opens as a guest, a signed-in user and a member. The tests
 * cover tiles, course lists, articles, the more page and the video page. They check the
 * destination reached, its arguments and what the WebView loaded, showing which items open for
 * free and which lead to login or payment.
 */
package com.braberia.word

import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.braberia.word.constants.graphicItems
import com.braberia.word.constants.homeArticleItems
import com.braberia.word.constants.homeBasisItems
import com.braberia.word.entities.ItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {

    /**
     * The home page is the pager's fragment tagged f0.
     */
    private fun home(main: MainActivity) = main.tab(0)

    @Test
    fun tilesOpenTheirPagesAndTheLastSwitchesToTemplates() {
        val main = launchMain()
        home(main).view<RecyclerView>(R.id.typeRecyclerView).clickItem(0)
        assertEquals(R.id.moreFragment, main.nav.currentDestination!!.id)
        // The first tile opens the more page with its title passed as an argument.
        assertEquals("零基础", main.page.arguments!!.getString("title"))
        main.nav.navigateUp()
        idle()
        home(main).view<RecyclerView>(R.id.typeRecyclerView).clickItem(1)
        assertEquals(R.id.graphicFragment, main.nav.currentDestination!!.id)
        main.nav.navigateUp()
        idle()
        home(main).view<ImageView>(R.id.hotMore).performClick()
        idle()
        assertEquals(R.id.moreFragment, main.nav.currentDestination!!.id)
        main.nav.navigateUp()
        idle()
        // The fourth tile stays on MainFragment and moves its pager to page 2 rather than
        // navigating.
        home(main).view<RecyclerView>(R.id.typeRecyclerView).clickItem(3)
        assertEquals(2, main.page.view<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun firstCourseIsFreeTheSecondAsksAGuestToLogIn() {
        val main = launchMain()
        val basis = home(main).view<RecyclerView>(R.id.basisRecyclerView)
        // A guest may open the first basis course but is sent to login for the second.
        basis.clickItem(0)
        assertEquals(R.id.videoFragment, main.nav.currentDestination!!.id)
        assertEquals(homeBasisItems[0].pid, main.page.arguments!!.getString("pid"))
        main.nav.navigateUp()
        idle()
        home(main).view<RecyclerView>(R.id.basisRecyclerView).clickItem(1)
        assertEquals(R.id.loginFragment, main.nav.currentDestination!!.id)
    }

    @Test
    fun articlesOpenTheWebPageAndOnlyTheFirstOfTheListIsFree() {
        val main = launchMain()
        home(main).view<RecyclerView>(R.id.graphicRecyclerView).clickItem(0)
        // The first home article opens without signing in.
        assertEquals(homeArticleItems[0].url, shadowOf(main.page.view<WebView>(R.id.webView)).lastLoadedUrl)

        main.nav.navigate(R.id.action_global_loginFragment)
        // Signing in here stores the token directly, without using the login form.
        signIn()
        val graphic = main.open(R.id.graphicFragment)
        graphic.view<RecyclerView>(R.id.recyclerView).clickItem(0)
        assertEquals(graphicItems[0].url, main.page.arguments!!.getString("url"))
        main.nav.navigateUp()
        idle()
        // A signed-in user without membership is sent to payment for the second article.
        main.page.view<RecyclerView>(R.id.recyclerView).clickItem(1)
        assertEquals(R.id.payFragment, main.nav.currentDestination!!.id)
    }

    @Test
    fun moreShowsTenCoursesAndOpensTheFirstForFree() {
        val main = launchMain()
        val more = main.open(R.id.moreFragment, "title" to "口袋攻略")
        val list = more.view<RecyclerView>(R.id.recyclerView)
        // The more page lists ten courses and puts the title argument on the activity's toolbar.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("口袋攻略", more.requireActivity().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        list.clickItem(0)
        assertEquals(R.id.videoFragment, main.nav.currentDestination!!.id)
    }

    @Test
    fun videoPlaysTheCoursePageCollectsItAndOpensTheOthersForMembersOnly() {
        val main = launchMain()
        val video = main.open(R.id.videoFragment, "pid" to "iqy_playlist549515102")
        assertEquals("WORD之表格制作", video.view<TextView>(R.id.titleText).text)
        // The page URL is the pid without its prefix.
        assertEquals("https://www.iqiyi.com/playlist549515102.html", shadowOf(video.view<WebView>(R.id.webView)).lastLoadedUrl)
        video.view<Button>(R.id.collectButton).performClick()
        // A second click must not add a duplicate to the collection.
        video.view<Button>(R.id.collectButton).performClick()
        assertEquals(listOf("iqy_playlist549515102"), quick.decodeList<ItemData>("collection").map { it.pid })

        val others = video.view<RecyclerView>(R.id.recyclerView)
        // Nine rows: the course list without the one being watched.
        assertEquals(9, others.adapter!!.itemCount)
        others.clickItem(0)
        assertEquals(R.id.loginFragment, main.nav.currentDestination!!.id)
        main.nav.navigateUp()
        idle()
        // As a member, the first other course opens a video page with a different pid.
        signIn(vip = true)
        main.page.view<RecyclerView>(R.id.recyclerView).clickItem(0)
        assertTrue(main.page.arguments!!.getString("pid") != "iqy_playlist549515102")
    }
}
