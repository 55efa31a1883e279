/*
 * Follows the course tab through one session. It shows the recent-documents list, creates a
 * document, opens one, shares one, and finally runs out of free uses. Files are placed in the
 * public Documents folder before launch, and the use counter is preset so the free limit is
 * reached within the test.
 */
package com.braberia.word

import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class DocumentsTest : AppTest() {

    @Test
    fun listsDocumentsCreatesOpensAndSharesWhileFreeUsesLast() {
        val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).apply { mkdirs() }
        // 2048 bytes should display as "2kb"; the PNG must not appear in the list.
        File(documents, "plan.docx").writeBytes(ByteArray(2048))
        File(documents, "photo.png").writeBytes(ByteArray(10))
        val main = launchMain()
        // The server sets three free uses.
        waitFor { quick.decodeInt("free_time", 0) == 3 }
        // Starting at one use, the create and open below bring the count to the limit of three.
        quick.encode("used_times", 1)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.courseFragment
        // Selecting the tab triggers a storage-permission request, which is granted here.
        allow(main)
        val course = main.tab(1)
        val list = course.view<RecyclerView>(R.id.recentRecyclerView)
        waitFor { list.adapter?.itemCount == 1 }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("plan.docx", row.findViewById<TextView>(R.id.nameText).text)
        assertEquals("2kb", row.findViewById<TextView>(R.id.volumeText).text)

        course.view<TextView>(R.id.createText).performClick()
        allow(main)
        // Exactly one new .docx with the generated-name prefix must exist, and the started VIEW
        // intent must point at it.
        val created = documents.listFiles()!!.single { it.name.startsWith("新建文档_") && it.extension == "docx" }
        val shown = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shown.action)
        assertEquals(created.name, shown.data!!.lastPathSegment)

        list.clickItem(0)
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        // Both the create and the open counted as uses, taking the counter from 1 to 3.
        assertEquals(3, quick.decodeInt("used_times", 0))

        // Tapping the size text opens a dialog whose positive button starts a chooser.
        row.findViewById<TextView>(R.id.volumeText).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The chooser wraps the real share intent in EXTRA_INTENT; its stream is a content URI of
        // the app's file provider.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.braberia.word.provider/"))

        // With three of three free uses spent, a guest is sent to login instead of getting a new
        // document.
        course.view<TextView>(R.id.createText).performClick()
        idle()
        assertEquals(R.id.loginFragment, main.nav.currentDestination!!.id)
    }
}
