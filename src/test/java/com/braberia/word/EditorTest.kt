/*
 * Tests the rich editor page (AreFragment) and the document viewer (DocFragment). They cover the
 * formatting-button icons, the colour strip that tints the text-colour button, saving editor text
 * into Documents, and which viewer each file type gets.
 */
package com.braberia.word

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.braberia.word.ui.are.AreFragment
import com.braberia.word.ui.doc.DocData
import com.braberia.word.weight.ColorPickerView
import com.braberia.word.weight.RichEditor
import com.ycbjie.webviewlib.FileReaderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class EditorTest : AppTest() {

    @Test
    fun formattingButtonsToggleTheirIconsAndTheColourStripColoursTheText() {
        val main = launchMain()
        val are = main.open(R.id.areFragment) as AreFragment
        val bold = are.view<ImageView>(R.id.button_bold)
        bold.performClick()
        // createdFromResId shows which drawable resource the icon was built from; a second click
        // restores the plain icon.
        assertEquals(R.drawable.bold_, shadowOf(bold.drawable).createdFromResId)
        bold.performClick()
        assertEquals(R.drawable.bold, shadowOf(bold.drawable).createdFromResId)

        are.view<TextView>(R.id.button_text_color).performClick()
        // Tapping text colour starts the colour strip's animation.
        assertTrue(are.isAnimating)
        val picker = are.view<ColorPickerView>(R.id.colorPicker)
        val time = SystemClock.uptimeMillis()
        // A single down event at one seventh of the width is enough, because the picker reports a
        // colour on down too.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, picker.width / 7f, 1f, 0))
        val chosen = picker.colorAt(picker.width / 7f)
        // The expected value comes from colorAt itself, so the test holds whatever the exact
        // colour at that point.
        assertEquals(chosen, (are.view<TextView>(R.id.button_text_color).background as ColorDrawable).color)
    }

    @Test
    fun savesTheTextToDocumentsAndRefusesAnEmptyText() {
        val main = launchMain()
        val are = main.open(R.id.areFragment)
        are.view<Button>(R.id.saveButton).performClick()
        // An empty editor is refused with a toast before any permission request or dialog.
        assertEquals("没有需要保存的内容...", lastToast())

        are.view<RichEditor>(R.id.richEditor).html = "<p>Hello <b>Word</b></p>"
        are.view<Button>(R.id.saveButton).performClick()
        // Saving asks for storage permission first, then shows a dialog that must be confirmed.
        allow(main)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { lastToast()?.startsWith("文件已保存") == true }
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).listFiles()!!.single { it.name.endsWith("_are.txt") }
        // The file holds the text with its HTML tags removed.
        assertEquals("Hello Word", saved.readText().trim())
    }

    @Test
    fun documentViewerPicksHtmlEditorTextOrTheReader() {
        val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).apply { mkdirs() }
        val html = File(documents, "note.html").apply { writeText("<p>note</p>") }
        val edited = File(documents, "a_are.txt").apply { writeText("Hello") }
        val plain = File(documents, "plan.docx").apply { writeBytes(ByteArray(16)) }
        val main = launchMain()

        // An .html file is loaded by URL into the visible WebView.
        val page = main.open(R.id.docFragment, "doc" to DocData(html.name, "0kb", html.path))
        assertEquals(View.VISIBLE, page.view<WebView>(R.id.webView).visibility)
        assertEquals("file:${html.path}", shadowOf(page.view<WebView>(R.id.webView)).lastLoadedUrl)

        val text = main.open(R.id.docFragment, "doc" to DocData(edited.name, "0kb", edited.path))
        // An _are.txt file is read in the background and passed to the WebView as data.
        waitFor { shadowOf(text.view<WebView>(R.id.webView)).lastLoadData != null }
        assertEquals("Hello", shadowOf(text.view<WebView>(R.id.webView)).lastLoadData.data)

        val other = main.open(R.id.docFragment, "doc" to DocData(plain.name, "0kb", plain.path))
        // Any other type goes to FileReaderView, whose first child shows the name and size, while
        // the WebView is hidden.
        assertEquals("plan.docx\n16 B", (other.view<FileReaderView>(R.id.fileReaderView).getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, other.view<WebView>(R.id.webView).visibility)
    }
}
