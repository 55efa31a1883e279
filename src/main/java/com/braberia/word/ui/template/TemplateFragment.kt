/*
 * Previews a template file named by the "type" and "name" arguments and lets the user download it.
 * Once both storage permissions are granted, initialView asks TemplateViewModel for a path, and
 * the assetsPath observer hands that path to the FileReaderView. The download button asks the
 * model for the file. Messages from both LiveData streams are shown as toasts, and the reader is
 * stopped before the view is torn down.
 */
package com.braberia.word.ui.template

import android.graphics.Color
import androidx.navigation.fragment.findNavController
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.braberia.word.R
import com.braberia.word.base.BaseFragment
import com.ycbjie.webviewlib.FileReaderView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TemplateFragment : BaseFragment() {

    private val type by lazy {
        requireArguments().getString("type", "")
    }

    /** 文件名 */
    private val name by lazy {
        requireArguments().getString("name", "")
    }

    private val model by viewModel<TemplateViewModel>()

    override fun title(): String {
        // Keeps the text before the first dot: "report.docx" gives "report", "a.b.docx" gives "a",
        // and a name without a dot is returned whole.
        return name.split(".").first()
    }

    override fun initialView() {
        appBarLayout?.setBackgroundResource(R.color.colorAccent)
        toolbar?.apply {
            setTitleTextColor(Color.WHITE)
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // The preview is requested only after both storage permissions are granted, each time
        // initialView runs.
        runWithPermissions(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE){
            model.obtainPath(type, name)
        }
        requireView().findViewById<FloatingActionButton>(R.id.downButton).setOnClickListener {
            runWithPermissions(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE){
                model.obtainFile(type, name)
            }
        }
    }

    override fun initialSubscribe() {
        model.assetsPath.observe(viewLifecycleOwner) { path ->
            requireView().findViewById<FileReaderView>(R.id.fileReaderView).show(path)
        }
        model.messageLiveData.observe(viewLifecycleOwner) { message ->
            toast(message)
        }
        model.downloadLiveData.observe(viewLifecycleOwner) { message ->
            toast(message)
        }
    }

    override fun onDestroyView() {
        // Stopped before super.onDestroyView, while requireView can still return the view.
        requireView().findViewById<FileReaderView>(R.id.fileReaderView)?.stop()
        super.onDestroyView()
    }

    override fun stateDark(): Boolean {
        return false
    }
    override fun layout(): Int {
        return R.layout.template_fragment
    }

}
