/*
 * Small helpers: the public Documents path, view visibility shortcuts, dp-to-px and the status bar
 * height.
 */
package com.braberia.word.extensions

import android.content.Context
import android.content.res.Resources
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment

/** The public Documents folder: where documents are created, listed and saved. */
@Suppress("UNUSED_PARAMETER")
fun docxDir(context: Context): String =
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** dp to px. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Looks the height up by its system resource name; getIdentifier gives 0 when the name is absent,
 * and the result is then 0.
 */
fun Fragment.statusHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
