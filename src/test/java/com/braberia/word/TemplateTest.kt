package com.braberia.word

import android.os.Environment
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.ycbjie.webviewlib.FileReaderView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class TemplateTest : AppTest() {

    private fun viewButton(pager: ViewPager2, position: Int): Button {
        pager.setCurrentItem(position, false)
        idle()
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.viewButton)
    }

    @Test
    fun firstTemplateOpensFromAssetsAndDownloadsTheRestAskForLogin() {
        val main = launchMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.exploreFragment
        idle()
        val explore = main.tab(2)
        val tabs = explore.view<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("会议总结", "数据统计", "物品采购", "行政记录"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val pager = explore.childFragmentManager.findFragmentByTag("f0")!!.view<ViewPager2>(R.id.viewPager)
        assertEquals(7, pager.adapter!!.itemCount)

        viewButton(pager, 0).performClick()
        allow(main)
        val template = main.page
        assertEquals("个人工作总结", main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        val label = template.view<FileReaderView>(R.id.fileReaderView).getChildAt(0) as TextView
        val size = main.assets.open("会议总结/个人工作总结.docx").use { it.readBytes().size }
        waitFor { label.text.isNotEmpty() }
        assertEquals("个人工作总结.docx\n$size B", label.text.toString())

        template.view<FloatingActionButton>(R.id.downButton).performClick()
        allow(main)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "个人工作总结.docx")
        waitFor { lastToast()?.startsWith("已保存至") == true }
        assertEquals(size.toLong(), saved.length())

        main.nav.navigateUp()
        idle()
        val again = main.tab(2).childFragmentManager.findFragmentByTag("f0")!!.view<ViewPager2>(R.id.viewPager)
        viewButton(again, 1).performClick()
        idle()
        assertEquals(R.id.loginFragment, main.nav.currentDestination!!.id)

        // A turn of the screen or a restored process rebuilds the template pages.
        val turned = Robolectric.buildActivity(MainActivity::class.java).setup()
        turned.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.exploreFragment
        idle()
        turned.recreate()
        idle()
        assertEquals(7, turned.get().tab(2).childFragmentManager.findFragmentByTag("f0")!!.view<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
    }
}
