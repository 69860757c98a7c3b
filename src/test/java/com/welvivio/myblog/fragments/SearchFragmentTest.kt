/*
 * Seeds one writer whose posts match a keyword by title, by body text and by hashtag, plus one
 * post that does not match. It then searches from the search tab. An empty keyword must only show
 * a toast. The keyword in capitals must find the three matching posts and the writer by name.
 * Tapping results opens the writer's profile and the post, and the post's bookmark toggle must
 * reach the server and come back. search() switches tab, types the keyword and submits, returning
 * the activity.
 */
package com.welvivio.myblog.fragments

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SearchFragmentTest : AppTest() {

    private val MainActivity.posts get() = findViewById<RecyclerView>(R.id.searchRecentRecyclerView)
    private val MainActivity.writers get() = findViewById<RecyclerView>(R.id.searchWriterRecyclerView)
    private fun MainActivity.search(keyword: String) = apply {
        findViewById<View>(R.id.bottomSearchLayout).performClick()
        findViewById<EditText>(R.id.searchEditText).setText(keyword)
        findViewById<View>(R.id.searchBtn).performClick()
    }

    @Test
    fun anEmptyKeywordCallsNothingAndAKeywordFindsPostsByTitleTextOrHashtagAndWritersByName() {
        val writer = account("Heronimo", "heronimo@example.org")
        val byTitle = post(writer.get("token").asString, "Heron at dawn")
        post(writer.get("token").asString, "Mist", text = "A grey heron stood still")
        post(writer.get("token").asString, "Birds", tags = "#herons #lake")
        post(writer.get("token").asString, "Unrelated")
        val token = loggedIn("Sol", "sol@example.org")
        // The empty keyword must be rejected before any request is made.
        val main = launchMain().search("")
        assertEquals("Please enter something to search", lastToast())
        assertNull(ShadowDialog.getLatestDialog())  // no "Please wait!!" progress: no call was made
        // Capitals against lower- and mixed-case text mean matching ignores case. "#herons" and
        // "Heronimo" are expected to match because each contains the keyword.
        main.search("HERON")
        // Only the writer list is waited on; the post assertion just below is read straight after
        // it.
        idleUntil { main.writers.adapter!!.itemCount > 0 }
        // Compared as a set, because the order of the post results is not asserted.
        assertEquals(setOf("Heron at dawn", "Mist", "Birds"), texts(main.posts, R.id.itemBlogHoriTitleView).toSet())
        assertEquals(listOf("Heronimo"), texts(main.writers, R.id.itemWriterNameView))
        itemAt(main.writers, 0).performClick()
        assertEquals(writer.get("uid").asString, nextStarted(UserProfile::class.java).getStringExtra("uid"))
        // The lambda finds the row anew each time, since a bookmark toggle may redraw it.
        val row = { rowWith(main.posts, R.id.itemBlogHoriTitleView, "Heron at dawn") }
        row().performClick()
        assertEquals(byTitle, nextStarted().getStringExtra("keyBlogID"))
        val mark = { row().findViewById<View>(R.id.itemBlogHoriBookmarkView) }
        val onServer = { call("posts/get/bookmark", token = token).getAsJsonArray("blog").size() }
        // Bookmarks on the server go from 0 to 1 and back to 0, each step matching the view's
        // selected state.
        mark().performClick()
        idleUntil { mark().isSelected && onServer() == 1 }
        mark().performClick()
        idleUntil { !mark().isSelected && onServer() == 0 }
    }
}
