/*
 * Converts HTML to plain text and saves it in the public Documents directory from a coroutine
 * launched with the base class's handler, then reports success or failure through messageLiveData.
 */
package com.braberia.word.ui.are

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.text.Html

import com.braberia.word.base.BaseViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AreViewModel(private val context: Context) : BaseViewModel() {

    private val regScript = "<script[^>]*?>[\\s\\S]*?<\\/script>"
    private val regStyle = "<style[^>]*?>[\\s\\S]*?<\\/style>"
    private val regHtml = "<[^>]+>"


    fun saveHtml(html: String): Job = launch(handler) {
        val parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        if (!parent.exists())
            parent.mkdir()
        // Files are named by the time to the second, so two saves in the same second write to the
        // same file, which writeText overwrites.
        val fileName =
            SimpleDateFormat("yyyy-MM-dd_HH_mm_ss").run {
                format(Date())
            } + "_are.txt"
        val file = File(parent, fileName)
        // Only file creation and writing are wrapped, so a failure there posts the error message
        // and skips the media scan.
        val save = runCatching {
            file.createNewFile()
            val text = Html.fromHtml(html)
            file.writeText(text.toString())
        }
        if (save.isSuccess) {
            // Registers the new file with the media scanner so other apps can see it.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf("text/plain"),
                null
            )
            messageLiveData.postValue("文件已保存：${file.absolutePath}")
        }
        if (save.isFailure) {
            messageLiveData.postValue("保存出现问题")
        }
    }
}
