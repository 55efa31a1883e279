/*
 * Displays one document, passed as a DocData under the argument key "doc", falling back to DEF_DOC
 * when that argument is missing. The viewer is chosen by substring checks on the name, tested in
 * order. A name containing "html" loads the file directly into the WebView. A name containing
 * "are" has its text read and handed to the WebView. Any other name goes to FileReaderView.
 */
package com.braberia.word.ui.doc

import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.constants.DEF_DOC
import com.braberia.word.extensions.hide
import com.braberia.word.extensions.show
import com.ycbjie.webviewlib.FileReaderView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocFragment : BaseFragment() {
    private val docData: DocData by lazy {
        requireArguments().getParcelable<DocData>("doc") ?: DEF_DOC
    }

    override fun layout(): Int {
        return R.layout.fragment_doc
    }

    override fun title(): String {
        return docData.name
    }

    override fun initialView() {
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { this@apply.findNavController().navigateUp() }
        }

        // contains matches anywhere in the name, so "notes.html.txt" takes this branch, and
        // "software.txt" takes the next one.
        if (docData.name.contains("html")) {
            requireView().findViewById<FileReaderView>(R.id.fileReaderView).hide()
            requireView().findViewById<WebView>(R.id.webView).show()
            requireView().findViewById<WebView>(R.id.webView).loadUrl("file:${docData.path}")
        } else if (docData.name.contains("are")) {
            requireView().findViewById<FileReaderView>(R.id.fileReaderView).hide()
            requireView().findViewById<WebView>(R.id.webView).show()
            // The file is read on the IO dispatcher so the main thread does not block; the WebView
            // update then resumes on Main.
            lifecycleScope.launch(Dispatchers.Main) {
                val data = withContext(Dispatchers.IO) { File(docData.path).readText() }
                requireView().findViewById<WebView>(R.id.webView).loadData(data, "text/*", "UTF-8")
            }
        } else {
            requireView().findViewById<FileReaderView>(R.id.fileReaderView).show(docData.path)
        }
    }

    override fun onDestroyView() {
        // The reader is stopped while the view still exists, before the base class tears the view
        // down.
        requireView().findViewById<FileReaderView>(R.id.fileReaderView)?.stop()
        super.onDestroyView()
    }
}
