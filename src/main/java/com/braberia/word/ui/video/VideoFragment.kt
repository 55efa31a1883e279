/*
 * Finds the course whose pid matches the "pid" argument, then shows its title and loads a web page
 * built from that pid in a JavaScript-enabled WebView. A button adds the course to the
 * "collection" list kept in quick storage, skipping duplicates. A list of the other courseItems
 * opens each one in a new VideoFragment, but only through checkVip.
 */
package com.braberia.word.ui.video

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.braberia.word.BR
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.constants.allResItems
import com.braberia.word.constants.courseItems
import com.braberia.word.constants.homeBasisItems
import com.braberia.word.constants.homeHotItems
import com.braberia.word.entities.ItemData
import com.braberia.word.recycler.deployAdapter

/**
 * A course: the video page of the course whose vPlayUrl is the "pid" argument, a collect button,
 * and the other courses below, which open for members only.
 */
class VideoFragment : BaseFragment() {
    /**
     * requireArguments throws if the fragment has no bundle; a bundle without "pid" gives the
     * default.
     */
    private val pid by lazy { requireArguments().getString("pid", "") }

    /**
     * The order of concatenation decides which entry wins when a pid occurs in several lists; null
     * when none matches.
     */
    private val course: ItemData? by lazy {
        (courseItems + homeBasisItems + homeHotItems + allResItems).firstOrNull { it.pid == pid }
    }

    override fun title(): String = course?.title ?: "课程"
    override fun layout(): Int = R.layout.fragment_video

    override fun initialView() {
        toolbar?.run {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        requireView().findViewById<TextView>(R.id.titleText).text = course?.title
        requireView().findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps links loading inside this WebView instead of handing
            // them to another app.
            webViewClient = WebViewClient()
            // A pid names an iQiyi album (iqy_a_...) or playlist (iqy_playlist...) page.
            loadUrl("https://www.iqiyi.com/${pid.removePrefix("iqy_")}.html")
        }
        val collectButton = requireView().findViewById<Button>(R.id.collectButton)
        // The label starts in the collected state when the stored list already holds this pid.
        if (quick.decodeList<ItemData>("collection").any { it.pid == pid }) collectButton.text = "已收藏"
        collectButton.setOnClickListener {
            // With no matching course nothing is stored and no toast appears.
            val item = course ?: return@setOnClickListener
            val collection = quick.decodeList<ItemData>("collection")
            // The list is read fresh on each click and appended only when the pid is absent, so
            // repeated clicks keep one entry.
            if (collection.none { it.pid == pid }) quick.encode("collection", collection + item)
            collectButton.text = "已收藏"
            toast("已加入我的收藏")
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter<ItemData>(R.layout.item_video, BR.videoItem) {
            // The current course is left out, so a ten-course list shows nine rows.
            setDataList(courseItems.filter { it.pid != pid }.toMutableList())
            // The same fragment is opened again with the tapped pid, but only once checkVip lets
            // the block run; a guest ends up on the login page.
            onItemClick { _, item, _ ->
                checkVip { findNavController().navigate(R.id.videoFragment, bundleOf("pid" to item.pid)) }
            }
        }
    }
}
