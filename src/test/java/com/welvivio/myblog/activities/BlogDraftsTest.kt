/*
 * Exercises drafts kept on the device. NewBlog saves a draft from its title, tag and rich-text
 * fields, and its view-all button opens BlogDrafts. Tapping a row starts NewBlog again with that
 * draft loaded. rows measures and lays out the whole window at 720 by 1280 before reading the
 * RecyclerView's attached children. The second test keeps one NewBlog open while BlogDrafts shows,
 * and drafts saved from it also appear in the open list.
 */
package com.welvivio.myblog.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import jp.wasabeef.richeditor.RichEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** Drafts: saved from NewBlog on the device, listed in BlogDrafts, opened back, deleted, cleared. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlogDraftsTest : AppTest() {

    /**
     * The default intent opens an empty editor; a draft row's intent reopens it with the draft's
     * fields filled.
     */
    private fun newBlog(intent: Intent = Intent(app, NewBlog::class.java)): NewBlog =
        Robolectric.buildActivity(NewBlog::class.java, intent).setup().get()

    private fun NewBlog.saveDraft(title: String, tags: String, html: String) {
        findViewById<EditText>(R.id.newBlogTitleView).setText(title)
        findViewById<TextInputLayout>(R.id.newBlogTagView).editText!!.setText(tags)
        findViewById<RichEditor>(R.id.new_answer_view).html = html
        findViewById<View>(R.id.newPostSaveBtn).performClick()
    }

    /** The drafts screen NewBlog's view-all button opens. */
    private fun NewBlog.viewAll(): BlogDrafts {
        findViewById<View>(R.id.newPostDraftViewAllBtn).performClick()
        // Checks that the button's intent targets BlogDrafts before building that screen from it.
        val next = nextStarted()
        assertEquals(BlogDrafts::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(BlogDrafts::class.java, next).setup().get()
    }

    /** The rows on screen after a layout pass: each row's title and hashtags. */
    private fun rows(drafts: Activity): List<View> {
        // Idling first applies adapter updates posted on the main looper before the layout pass.
        shadowOf(Looper.getMainLooper()).idle()
        drafts.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        val list = drafts.findViewById<RecyclerView>(R.id.allDraftRecyclerView)
        // Only children attached by the layout are returned, so only rows fitting in 1280 px
        // count; these tests hold at most two drafts.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aSavedDraftIsListedAndOpensBackIntoTheEditorToPublish() {
        val token = loggedIn("Ida", "ida@example.org")
        val blog = newBlog()
        blog.saveDraft("Morning walk", "walks", "<p>Out early.</p>")
        assertEquals("Blog saved to drafts", lastToast())
        val drafts = blog.viewAll()
        val row = rows(drafts).single()
        // The list adds "Title: " before the title and "#" before the tag text.
        assertEquals("Title: Morning walk", row.text(R.id.itemDraftTitleView))
        assertEquals("#walks", row.text(R.id.itemDraftTagView))
        screenshot(drafts, "drafts-1-list")

        row.performClick()
        val next = nextStarted()
        // The row's intent carries keyFrom 222, and the reopened editor receives that same intent.
        assertEquals(222, next.getIntExtra("keyFrom", 0))
        val reopened = newBlog(next)
        assertEquals("Morning walk", reopened.findViewById<EditText>(R.id.newBlogTitleView).text.toString())
        assertEquals("walks", reopened.findViewById<TextInputLayout>(R.id.newBlogTagView).editText!!.text.toString())
        assertEquals("<p>Out early.</p>", reopened.findViewById<RichEditor>(R.id.new_answer_view).html)
        // A draft without a cover publishes without one.
        reopened.findViewById<View>(R.id.newPostPublishBtn).performClick()
        // The preview round trip is played by hand. The preview is built from the editor's request
        // intent and its publish button tapped. Its result code and intent are then delivered back
        // to the editor.
        val request = shadowOf(reopened).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(PreviewBlogActivity::class.java, request.intent).setup().get()
        preview.findViewById<View>(R.id.newPostPublishBtn).performClick()
        shadowOf(reopened).receiveResult(request.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        // The editor finishes once the result arrives and the post is sent.
        idleUntil { reopened.isFinishing }
        val post = call("posts/owned/1", token = token).getAsJsonArray("blog")[0].asJsonObject
        assertEquals(listOf("Morning walk", "no image"), listOf(post["title"].asString, post["blog_image"].asString))
    }

    @Test
    fun draftsAreDeletedOneByOneDownToAnEmptyListAndClearedAll() {
        loggedIn("Jo", "jo@example.org")
        val blog = newBlog()
        blog.saveDraft("Kept", "tag", "<p>Kept</p>")
        // A draft with all fields empty is still saved.
        blog.saveDraft("", "", "")
        val drafts = blog.viewAll()
        val empty = drafts.findViewById<View>(R.id.allDraftEmptyView)
        val listed = rows(drafts)
        // Newest drafts come first; the empty one shows the "No title" and "No hashtags"
        // placeholders.
        assertEquals(listOf("No title", "Title: Kept"), listed.map { it.text(R.id.itemDraftTitleView) })
        assertEquals("No hashtags", listed[0].text(R.id.itemDraftTagView))

        // The more view deletes its row straight away, without a dialog. rows runs again so the
        // new layout is counted.
        listed[0].findViewById<View>(R.id.itemDraftMoreView).performClick()
        assertEquals(listOf("Title: Kept"), rows(drafts).map { it.text(R.id.itemDraftTitleView) })
        rows(drafts)[0].findViewById<View>(R.id.itemDraftMoreView).performClick()
        assertEquals(0, rows(drafts).size)
        assertEquals(View.VISIBLE, empty.visibility)
        screenshot(drafts, "drafts-2-empty")

        // Saving from the editor still open behind the list adds a row to the list that is already
        // showing.
        blog.saveDraft("Again", "tag", "<p>Again</p>")
        assertEquals(1, rows(drafts).size)
        drafts.findViewById<View>(R.id.topBarClearBtn).performClick()
        // In the clear dialog the negative button is "Yes"; confirming finishes the drafts screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()  // "Yes"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(drafts.isFinishing)
        // A freshly opened list is empty too, so clearing removed the stored drafts and not just
        // the shown rows.
        val reopened = blog.viewAll()
        assertEquals(0, rows(reopened).size)
        assertEquals(View.VISIBLE, reopened.findViewById<View>(R.id.allDraftEmptyView).visibility)
    }
}
