/*
 * Copies a bundled asset at "type/name" out of the app's assets onto storage and reports the path
 * through LiveData. obtainPath targets the app-specific documents directory, reuses an existing
 * file of the same name and publishes to assetsPath. obtainFile always writes into the public
 * documents directory, asks the media scanner to index the file, and publishes a shortened path on
 * downloadLiveData. Both run in a coroutine launched with handler and post failures as text to
 * messageLiveData.
 */
package com.braberia.word.ui.template

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.braberia.word.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TemplateViewModel(
    private val context: Context
) : BaseViewModel() {

    private val pathLiveData =
        MutableLiveData<String>()
    /**
     * Observers get a read-only view that forwards every value posted to pathLiveData.
     */
    val assetsPath: LiveData<String> =
        liveData { emitSource(pathLiveData) }
    val downloadLiveData =
        MutableLiveData<String>()

    fun obtainPath(type: String, name: String): Job =
        launch(handler) {
            val outputDir = context.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS
            )
            // Reuse a previously copied file if one exists
            val copiedFile = outputDir?.listFiles()
                ?.find { it.name == name }
            // Matching is by file name only, so the same name under two types resolves to
            // whichever copy exists first.
            if (copiedFile != null) {
                pathLiveData
                    .postValue(copiedFile.absolutePath)
            } else {
                runCatching {
                    val inputStream = context.assets
                        .open("$type/$name")
                    val file = File(
                        outputDir, name
                    )
                    inputStream.use {
                        file.createNewFile()
                        // If the file already exists, createNewFile leaves it alone and writeBytes
                        // overwrites it with the whole asset, which is read into memory at once.
                        file.writeBytes(it.readBytes())
                    }
                    file.absolutePath
                }.onSuccess {
                    pathLiveData.postValue(it)
                }.onFailure {
                    messageLiveData.postValue(
                        it.toString()
                    )
                }
            }
        }

    fun obtainFile(type: String, name: String): Job =
        launch(handler) {
            val outputDir = Environment
                .getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS
                )
            if (!outputDir.exists()) outputDir.mkdir()
            runCatching {
                val inputStream = context.assets
                    .open("$type/$name")
                val file = File(
                    outputDir, name
                )
                inputStream.use {
                    file.createNewFile()
                    file.writeBytes(it.readBytes())
                }
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath),
                    arrayOf("application/msword"),
                    null
                )
                // For example, "/storage/emulated/0/Documents/a.doc" becomes "Documents/a.doc",
                // which is shown in the saved message.
                file.absolutePath
                    .removePrefix("/storage/emulated/0/")
            }.onSuccess {
                downloadLiveData.postValue(
                    "已保存至$it"
                )
            }.onFailure {
                messageLiveData.postValue(
                    it.toString()
                )
            }
        }
}
