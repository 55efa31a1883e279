/*
 * Scans the public Documents folder on an IO coroutine and posts matching files, as name, size and
 * path, to the files LiveData.
 */
package com.braberia.word.ui.home.page

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.braberia.word.base.BaseViewModel
import com.braberia.word.ui.doc.DocData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class CourseViewModel(private val context: Context): BaseViewModel() {

    val files = MutableLiveData<List<DocData>>()

    fun obtainFiles(): Job = viewModelScope.launch(Dispatchers.IO) {
        val doc: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        if (!doc.exists()) doc.mkdir()
        // Only office/text documents are listed, newest entries first
        val docs = doc.listFiles()?.filter { arrayOf("doc", "docx", "ppt", "pptx", "xls", "xlsx", "txt", "html").contains(it.extension) }?.map {
            // Size uses integer division: 1536 bytes gives "1kb", and under 1024 bytes gives
            // "0kb".
            DocData(it.name, "${it.length() / 1024}kb", it.absolutePath)
        }?.reversed()
        if (docs != null) {
            // postValue is needed off the main thread; a null listing still posts an empty list,
            // so the fragment shows its hint.
            files.postValue(docs)
        } else {
            files.postValue(emptyList())
        }
    }
}
