/*
 * Seeds the server, then checks the explore tab's three lists. One writer has twelve posts,
 * another post is read three times, and the logged-in user has one post. Popular posts are ordered
 * by views, writers by post count, and recent posts are paged ten at a time by scrolling to the
 * bottom. Taps must open the right screens, and the bookmark toggle must reach the server and come
 * back. A refresh with the server unreachable must empty the popular and writer lists. explore()
 * switches tab and waits for both recent rows and writers, so later assertions see filled lists.
 */
package com.welvivio.myblog.fragments

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.MyProfile
import com.welvivio.myblog.activities.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Test

class ExploreFragmentTest : AppTest() {

    private val MainActivity.popular get() = findViewById<RecyclerView>(R.id.explorePopularRecyclerView)
    private val MainActivity.writers get() = findViewById<RecyclerView>(R.id.exploreWriterRecyclerView)
    private val MainActivity.recent get() = findViewById<RecyclerView>(R.id.exploreRecentRecyclerView)
    private fun MainActivity.explore() = apply {
        findViewById<View>(R.id.bottomExploreLayout).performClick()
        idleUntil { recent.childCount > 0 && writers.adapter!!.itemCount > 0 }
    }

    @Test
    fun popularPostsWritersAndPagedRecentPostsShowOpenAndBookmark() {
        val bob = account("Bob", "bob@example.org")
        (1..12).forEach { post(bob.get("token").asString, "Bob's $it") }
        val gem = post(account("Cy", "cy@example.org").get("token").asString, "Cy's gem")
        repeat(3) { call("posts/single/$gem") }  // read by three guests
        val token = loggedIn("Lu", "lu@example.org")
        val mine = post(token, "Lu's")
        val main = launchMain().explore()
        // Each pair checks title and count of row 0 together. The post read three times ranks
        // first and shows "3 views".
        assertEquals("Cy's gem" to "3 views", texts(main.popular, R.id.itemBlogSquareTitleView)[0] to texts(main.popular, R.id.itemBlogSquareCountView)[0])
        assertEquals("Bob" to "12 blogs", texts(main.writers, R.id.itemWriterNameView)[0] to texts(main.writers, R.id.itemWriterPostCountView)[0])
        // 14 posts exist, and only the first page of 10 is shown before any scrolling.
        assertEquals(10, main.recent.childCount)
        val scroll = main.findViewById<NestedScrollView>(R.id.exploreNestedScrollView)
        // Content height minus viewport height is the largest scroll offset, so this scrolls to
        // the very bottom, where the next page is asked for.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        // The target comes from the server's own page 2 rather than a fixed number. With 14 posts
        // and pages of ten, that is 10 + 4 = 14 rows.
        idleUntil { main.recent.childCount == 10 + call("posts/explore/recent/2").getAsJsonArray("blog").size() }
        val spinner = scroll.findViewById<View>(R.id.idPBLoading)
        // Each pass scrolls to the top and then back down, so the bottom is reached again. The
        // first pass must show the spinner; the second must not.
        repeat(2) {  // page 3 is past the end; after that answer no page is asked for
            scroll.scrollTo(0, 0)
            scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
            assertEquals(if (it == 0) View.VISIBLE else View.GONE, spinner.visibility)
            // Waiting for the spinner to hide makes sure the page-3 answer has been handled before
            // the next pass.
            idleUntil { spinner.visibility == View.GONE }
        }
        itemAt(main.popular, 0).performClick()
        assertEquals(gem, nextStarted().getStringExtra("keyBlogID"))
        // The user's own post is found by title, because its position in the recent list is not
        // fixed by this test.
        rowWith(main.recent, R.id.itemBlogHoriTitleView, "Lu's").performClick()
        assertEquals(mine, nextStarted().getStringExtra("keyBlogID"))
        itemAt(main.writers, 0).performClick()
        assertEquals(bob.get("uid").asString, nextStarted(UserProfile::class.java).getStringExtra("uid"))
        // The logged-in user's own writer row must open MyProfile instead of UserProfile.
        rowWith(main.writers, R.id.itemWriterNameView, "Lu").performClick()
        nextStarted(MyProfile::class.java)
        // The lambdas look the row up again on every poll, after each toggle redraws it.
        val mark = { rowWith(main.recent, R.id.itemBlogHoriTitleView, "Lu's").findViewById<View>(R.id.itemBlogHoriBookmarkView) }
        val onServer = { call("posts/get/bookmark", token = token).getAsJsonArray("blog").size() }
        mark().performClick()
        idleUntil { mark().isSelected && onServer() == 1 }
        mark().performClick()
        idleUntil { !mark().isSelected && onServer() == 0 }
        offline {  // a refresh that fails leaves no popular posts or writers behind
            refresh(main.findViewById(R.id.exploreSwipeRefreshLayout))
            // Waiting for the error toast makes sure the failed answer has been handled before the
            // child counts are read.
            idleUntil { lastToast() == "Server error, please try again" }
            assertEquals(0 to 0, main.popular.childCount to main.writers.childCount)
        }
    }
}
