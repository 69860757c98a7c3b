/*
 * Tests the Comments screen for one blog, seeding the blog and its comments on the server, then
 * checking what the list shows and what the server stored. user adds a nanoTime suffix to each
 * email, so every call creates a new account. blogWithComments records the blog id and the first
 * author's token in fields that comment, serverComments and open all read. laidOut measures the
 * RecyclerView before rows are counted, and shown flattens each row into its name followed by the
 * texts in its recipient group.
 */
package com.welvivio.myblog.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentsTest : AppTest() {

    /**
     * Set by blogWithComments; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var blogId: String
    private lateinit var ashaToken: String

    /** The stand-in server lives for the whole class, so each test's accounts get fresh emails. */
    private fun user(name: String) = loggedIn(name, "${name.lowercase()}${System.nanoTime()}@example.org")

    /** Asha's blog with her comment and an anonymous one by Cleo. */
    private fun blogWithComments() {
        ashaToken = user("Asha")
        blogId = call("posts/add-no-image", mapOf("title" to "Talk", "blog_text" to "<p>Say hi</p>", "hashtags" to "", "isAnon" to "0"), ashaToken)
            .get("blog_id").asString
        comment(ashaToken, "Welcome all")
        // Cleo posts with isAnon "1", so the list names her "Anonymous".
        comment(user("Cleo"), "Secret note", anon = "1")
    }

    private fun comment(token: String, text: String, anon: String = "0") =
        call("posts/comment", mapOf("comment_text" to text, "blog_id" to blogId, "reply_to" to "", "reply_to_comment" to "", "isAnon" to anon, "isReplyToAnon" to ""), token)

    private fun serverComments(): List<JsonObject> =
        call("posts/comment/$blogId").getAsJsonArray("comments").map { it.asJsonObject }

    private fun open(): Comments {
        val screen = Robolectric.buildActivity(Comments::class.java, Intent(app, Comments::class.java).putExtra("keyBlogID", blogId)).setup().get()
        // Waits until the first fetch fills the list, so callers never get an empty screen.
        idleUntil { rows(screen).isNotEmpty() }
        return screen
    }

    /** Lays the list out in place, tall enough for all its rows. */
    private fun RecyclerView.laidOut() = apply {
        // Before any layout the width is 0, so 1000 px is used. AT_MOST 3000 lets the list take
        // just the height its rows need, keeping every row attached.
        val w = if (width > 0) width else 1000
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        layout(left, top, left + w, top + measuredHeight)
    }

    private fun rows(screen: Activity): List<View> =
        screen.findViewById<RecyclerView>(R.id.commentRecyclerView).laidOut().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /** What a row shows: its name, then the texts (and reply chip) of its comment. */
    private fun shown(row: View): List<String> =
        listOf(row.findViewById<TextView>(R.id.itemCommentNameView).text.toString()) +
            row.findViewById<ViewGroup>(R.id.recipientGroupFl).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } }

    private fun rowOf(screen: Activity, text: String) = rows(screen).first { text in shown(it) }

    private fun send(screen: Comments, text: String) {
        screen.findViewById<EditText>(R.id.commentEditText).setText(text)
        screen.findViewById<View>(R.id.commentSendBtn).performClick()
    }

    /** Opens a row's options and taps one; returns the options offered. */
    private fun option(row: View, title: String): List<String> {
        row.findViewById<View>(R.id.itemCommentMoreView).performClick()
        val options = ShadowAlertDialog.getLatestAlertDialog().findViewById<RecyclerView>(R.id.dialogMoreRecyclerView).laidOut()
        val titles = (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.itemMoreTextView).text.toString() }
        // The option is picked by its title among those shown; the full list of titles is returned
        // so callers can assert exactly what was offered.
        options.getChildAt(titles.indexOf(title)).performClick()
        return titles
    }

    /**
     * snackbar_text is only found while a Snackbar is shown, so null means none yet.
     */
    private fun snackbar(a: Activity) = a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun aGuestAndAUserSeeTheListAndAGuestIsAskedToLogInToPost() {
        blogWithComments()
        signedOut()
        prefs.saveLoginWithoutToken(true)
        var screen = open()
        assertEquals(listOf(listOf("Asha", "Welcome all"), listOf("Anonymous", "Secret note")), rows(screen).map(::shown))
        send(screen, "Hi")
        // Sending as a guest opens a DialogFragment tagged "login" instead of posting.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("login") is DialogFragment }

        user("Ben")
        screen = open()
        // Logged in as Ben, the reopened screen shows the same two comments.
        assertEquals(2, rows(screen).size)
        screenshot(screen, "comments-user")
    }

    @Test
    fun aUserPostsAnonymouslyWhenTheBoxIsTicked() {
        blogWithComments()
        user("Ben")
        val screen = open()
        // With the box ticked, the new row shows "Anonymous", the input is emptied and the server
        // stores is_anon "1".
        screen.findViewById<CheckBox>(R.id.commentAnonView).isChecked = true
        send(screen, "Who am I")
        idleUntil { rows(screen).size == 3 }
        assertEquals(listOf("Anonymous", "Who am I"), shown(rows(screen)[2]))
        assertEquals("", screen.findViewById<EditText>(R.id.commentEditText).text.toString())
        assertEquals("1", serverComments()[2].get("is_anon").asString)
    }

    @Test
    fun anEmptyCommentOrABannedUserIsRefused() {
        blogWithComments()
        val email = "dan${System.nanoTime()}@example.org"
        loggedIn("Dan", email)
        val screen = open()
        // An empty text is refused before any request, so its toast is there without idling.
        send(screen, "")
        assertEquals("Please write your comment", lastToast())
        // With the saved banned flag set, the refusal also happens on the device.
        prefs.saveBoolean("keyIsUserBanned", true)
        send(screen, "Let me in")
        assertEquals("You are banned, you can not comment", lastToast())
        // banned on the server since the app last checked
        prefs.saveBoolean("keyIsUserBanned", false)
        server.setBanned(email, true)
        send(screen, "Let me in")
        // The send button is disabled while the request runs. Its return to enabled marks the
        // server's refusal, after which the server still holds two comments.
        idleUntil { screen.findViewById<View>(R.id.commentSendBtn).isEnabled }
        assertEquals("You are banned, you can not comment", lastToast())
        assertEquals(2, serverComments().size)
    }

    @Test
    fun aReplyCarriesItsChipAndCancellingMakesATopLevelComment() {
        blogWithComments()
        user("Ben")
        val screen = open()
        // The reply view fills the chip with "Reply to: Asha". The sent row then shows "Asha:
        // Welcome all" between name and text, and the chip hides.
        rowOf(screen, "Welcome all").findViewById<View>(R.id.itemCommentReplyView).performClick()
        val chip = screen.findViewById<TextView>(R.id.commentReplyToView)
        assertEquals("Reply to: Asha", chip.text.toString())
        send(screen, "Thanks")
        idleUntil { rows(screen).size == 3 }
        assertEquals(listOf("Ben", "Asha: Welcome all", "Thanks"), shown(rows(screen)[2]))
        assertEquals(View.GONE, chip.visibility)

        rowOf(screen, "Secret note").findViewById<View>(R.id.itemCommentReplyView).performClick()
        assertEquals(View.VISIBLE, chip.visibility)
        // Tapping the chip cancels the reply, so the next comment goes out top-level with an empty
        // reply_to.
        chip.performClick()
        assertEquals(View.GONE, chip.visibility)
        send(screen, "Just saying")
        idleUntil { rows(screen).size == 4 }
        assertEquals(listOf("Ben", "Just saying"), shown(rows(screen)[3]))
        assertEquals("", serverComments()[3].get("reply_to").asString)
    }

    @Test
    fun theWriterEditsAndDeletesTheirOwnComment() {
        blogWithComments()
        val ben = user("Ben")
        // Ben's comment is posted before the screen opens, so it is in the first fetch. As its
        // writer, Ben is offered Edit and Delete.
        comment(ben, "Frist")
        val screen = open()
        assertEquals(listOf("Edit", "Delete"), option(rowOf(screen, "Frist"), "Edit"))
        val edit = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Frist", edit.findViewById<EditText>(R.id.editCommentEditText).text.toString())
        edit.findViewById<EditText>(R.id.editCommentEditText).setText("First")
        edit.findViewById<View>(R.id.editCommentSubmitBtn).performClick()
        // Waits for the edit dialog to close before the row is read again.
        idleUntil { !edit.isShowing }
        // the row is bound again in place: it shows the new text only
        assertEquals(listOf("Ben", "First"), shown(rows(screen)[2]))
        assertEquals("First", serverComments()[2].get("comment_text").asString)

        option(rowOf(screen, "First"), "Delete")
        // Delete removes the row and the server's copy, leaving two.
        idleUntil { rows(screen).size == 2 }
        assertEquals(2, serverComments().size)
    }

    @Test
    fun someoneElsesCommentCanOnlyBeReported() {
        blogWithComments()
        user("Ben")
        val screen = open()
        // On another user's comment only Report is offered; reporting shows a snackbar and the
        // screen stays open.
        assertEquals(listOf("Report"), option(rowOf(screen, "Secret note"), "Report"))
        idleUntil { snackbar(screen) != null }
        assertEquals("Thanks for reporting, we will look into it", snackbar(screen))
        assertFalse(screen.isFinishing)
    }
}
