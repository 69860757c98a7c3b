/*
 * Tests the bookmark tab of MainActivity against the server. A logged-in user bookmarks two posts
 * through the API and expects them newest first. Tapping a row's bookmark view must remove the
 * bookmark and add it back, both on screen and on the server. A guest sees a login prompt instead
 * of a list, logs in on the sheet, and then sees the bookmarks that account saved earlier. The
 * extension helpers switch to the tab, find the list and read its row titles.
 */
package com.welvivio.myblog.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BookmarkFragmentTest : AppTest() {

    private val MainActivity.list get() = findViewById<RecyclerView>(R.id.bookmarkRecyclerView)
    /**
     * apply returns the activity itself, so the tab switch can be chained onto launchMain.
     */
    private fun MainActivity.bookmarks() = apply { findViewById<View>(R.id.bottomBookmarkLayout).performClick() }
    private fun MainActivity.titles() = texts(list, R.id.itemBlogHoriTitleView)

    @Test
    fun theUsersBookmarksListNewestFirstAndTheToggleRemovesAndAdds() {
        val writer = account("Vic", "vic@example.org").get("token").asString
        val first = post(writer, "First kept")
        val second = post(writer, "Second kept")
        val token = loggedIn("Wyn", "wyn@example.org")
        // While the user has no bookmarks, the header view is expected to become visible. A second
        // launch after the bookmarks are added loads the list fresh.
        val empty = launchMain().bookmarks()
        idleUntil { empty.findViewById<View>(R.id.bookmarkHeaderTextView).visibility == View.VISIBLE }
        // The bookmarks are added first then second. Newest first therefore puts "Second kept" at
        // row 0.
        listOf(first, second).forEach { call("posts/bookmark/add/$it", token = token) }
        val main = launchMain().bookmarks()
        idleUntil { main.titles() == listOf("Second kept", "First kept") }
        // Both are lambdas, so each poll looks up the current row view and asks the server again,
        // instead of reusing a stale result.
        val mark = { itemAt(main.list, 0).findViewById<View>(R.id.itemBlogHoriBookmarkView) }
        val onServer = { call("posts/get/bookmark", token = token).getAsJsonArray("blog").map { it.asJsonObject.get("title").asString } }
        mark().performClick()
        // The first click removes row 0 ("Second kept"): its view turns unselected and the server
        // keeps only "First kept". The second click restores both, in newest-first order.
        idleUntil { !mark().isSelected && onServer() == listOf("First kept") }
        mark().performClick()
        idleUntil { mark().isSelected && onServer() == listOf("Second kept", "First kept") }
        // Row 1 is "First kept", so the started detail screen must carry that post's id.
        itemAt(main.list, 1).performClick()
        assertEquals(first, nextStarted().getStringExtra("keyBlogID"))
    }

    @Test
    fun aGuestIsAskedToLogInAndThenSeesTheirBookmarks() {
        val saved = account("Xia", "xia@example.org").get("token").asString
        call("posts/bookmark/add/${post(saved, "Saved earlier")}", token = saved)
        // With the guest flag saved, the tab shows its login layout and leaves the list without an
        // adapter.
        prefs.saveLoginWithoutToken(true)
        val main = launchMain().bookmarks()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bookmarkLoginLayoutView).visibility)
        assertNull(main.list.adapter)
        main.findViewById<View>(R.id.loginView).performClick()
        // The condition holds at once, so this only lets queued main-thread work run before the
        // sheet is filled in.
        idleUntil { true }
        logInOnSheet(main, "xia@example.org")
        // After login, the one bookmark saved earlier by that account must appear and the login
        // layout must be gone.
        idleUntil { main.list.adapter?.itemCount == 1 }
        assertEquals(listOf("Saved earlier"), main.titles())
        assertEquals(View.GONE, main.findViewById<View>(R.id.bookmarkLoginLayoutView).visibility)
    }
}
