/*
 * Lists documents from the public Documents folder and lets the user open, share or create one.
 * The view model loads files on an IO coroutine and posts them to a LiveData that this fragment
 * observes. Each non-empty result rebuilds the list adapter, while an empty one shows a hint.
 * Loading and creating run only after storage permissions are granted, and opening or creating is
 * wrapped in checkFreeTimes.
 */
package com.braberia.word.ui.home.page

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.fenghuajueli.wordlib.FontConstant
import com.fenghuajueli.wordlib.utils.DocxUtils
import com.google.android.material.appbar.AppBarLayout
import com.braberia.word.BR
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.braberia.word.extensions.show
import com.braberia.word.extensions.statusHeight
import com.braberia.word.recycler.deployAdapter
import com.braberia.word.ui.doc.DocData
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class CourseFragment: BaseFragment() {

    private val viewModel by viewModel<CourseViewModel>()

    override fun layout() = R.layout.fragment_course

    override fun initialSubscribe() {
        // The observer is tied to the view lifecycle, so a recreated view receives the latest
        // posted list again.
        viewModel.files.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                requireView().findViewById<TextView>(R.id.emptyHit).show()
            } else {
                initialRecycler(it)
            }
        }
    }

    override fun initialView() {
        requireView().findViewById<AppBarLayout>(R.id.courseAppBarLayout).apply {
            setPadding(0, statusHeight(), 0, 0)
        }
        requireView().findViewById<TextView>(R.id.createText).setOnClickListener {
            checkFreeTimes {
                // The document is created only in the callback that runs once both storage
                // permissions are granted.
                runWithPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE) {
                    DocxUtils.getInstance().createNewDocx(requireContext())
                }
            }
        }
        // The block starts once the fragment reaches the resumed state; obtainFiles then posts to
        // files, which feeds the observer above.
        lifecycleScope.launchWhenResumed {
            runWithPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE) {
                viewModel.obtainFiles()
            }
        }
    }

    private fun initialRecycler(docs: List<DocData>) {
        // Each emission builds a new adapter from a copy of docs, bound to each row through the
        // docData variable.
        requireView().findViewById<RecyclerView>(R.id.recentRecyclerView).deployAdapter(R.layout.item_course_file, BR.docData) {
            setDataList(docs.toMutableList())
            onConvert { holder, item, _ ->
                holder.convertView.findViewById<TextView>(R.id.volumeText).setOnClickListener {
                    showShare(item)
                }
            }
            onItemClick { _, docData, _ ->
                checkFreeTimes {
                    DocxUtils.getInstance().seeOrEditDocx(requireContext(), FontConstant.PathForm.LOCAL, docData.path)
                }
            }
        }
    }

    private fun showShare(doc: DocData) {
        // The negative button has no listener, so it only closes the dialog; getUriForFile throws
        // IllegalArgumentException if the path lies outside the roots configured for the provider
        // whose authority is the package name plus ".provider".
        AlertDialog
            .Builder(requireContext()).setMessage("是否分享该文件？").setNegativeButton("取消", null)
            .setPositiveButton("分享") { _, _ ->
                val outFile = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    File(doc.path)
                )
                val shareFileIntent = Intent()
                shareFileIntent.action = "android.intent.action.SEND"
                shareFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shareFileIntent.addCategory("android.intent.category.DEFAULT")
                shareFileIntent.putExtra(Intent.EXTRA_STREAM, outFile)
                shareFileIntent.addFlags(0)
                shareFileIntent.type = "*/*"
                startActivity(Intent.createChooser(shareFileIntent, "Resume"))
            }.show()
    }
}
