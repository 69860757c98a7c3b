/*
 * Checks the home feed of a user who follows one writer with ten posts and who has one signed and
 * one anonymous post of their own. The feed must show ten rows, page to twelve on a bottom scroll,
 * and open a post or its author depending on which view of the row is tapped. Tapping an anonymous
 * author must show a toast and open nothing, and a refresh must return to the newest first page. A
 * user who follows no one is offered a link to Explore, and a guest sees posts from any writer.
 * tap finds a row by its title and clicks one of its child views.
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

class HomeFragmentTest : AppTest() {

    private val MainActivity.feed get() = findViewById<RecyclerView>(R.id.homeRecyclerView)
    private fun MainActivity.titles() = texts(feed, R.id.homePostItemTitleView)
    private fun MainActivity.tap(title: String, id: Int) = rowWith(feed, R.id.homePostItemTitleView, title).findViewById<View>(id).performClick()

    @Test
    fun theFeedPagesRefreshesAndOpensPostsAndAuthors() {
        val writer = account("Wes", "wes@example.org")
        val first = post(writer.get("token").asString, "Post 1")
        (2..10).forEach { post(writer.get("token").asString, "Post $it") }
        val token = loggedIn("Fern", "fern@example.org")
        // Following the writer puts their posts in this feed. The user's own two posts also join
        // it, giving the 12 rows expected later.
        call("users/follow/${writer.get("uid").asString}", token = token)
        post(token, "Mine")
        post(token, "Unsigned", anon = true)
        val main = launchMain()
        // 12 posts in total, so the first page stops at 10.
        idleUntil { main.feed.childCount == 10 }
        val scroll = main.findViewById<NestedScrollView>(R.id.homeFragmentNestedScrollView)
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        // The bottom scroll loads the remaining 2 posts.
        idleUntil { main.feed.childCount == 12 }
        main.tap("Post 1", R.id.homePostItemTitleView)
        assertEquals(first, nextStarted().getStringExtra("keyBlogID"))
        // A writer's profile image opens UserProfile with their uid. On the user's own row it
        // opens MyProfile instead.
        main.tap("Post 1", R.id.homePostItemProfileImageView)
        assertEquals(writer.get("uid").asString, nextStarted(UserProfile::class.java).getStringExtra("uid"))
        main.tap("Mine", R.id.homePostItemProfileImageView)
        nextStarted(MyProfile::class.java)
        main.tap("Unsigned", R.id.homePostItemProfileImageView)
        // The pair checks both that the toast appeared and that no activity was started.
        assertEquals("This blog is anonymous" to null, lastToast() to nextStarted())
        post(writer.get("token").asString, "Post 11")
        refresh(main.findViewById(R.id.homeSwipeRefreshLayout))
        // After "Post 11" and a refresh, the feed must start with the newest post and hold one
        // page of 10, so the refresh replaces the paged rows rather than appending to them.
        idleUntil { main.titles().firstOrNull() == "Post 11" && main.titles().size == 10 }
    }

    @Test
    fun anEmptyFeedLinksToExploreAndAGuestSeesEveryone() {
        loggedIn("Ivy", "ivy@example.org")
        val main = launchMain()
        // With no follows, the message layout offering Explore is expected.
        idleUntil { main.findViewById<View>(R.id.homeFollowMessageLayout).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.exploreView).performClick()
        // The link switches the main screen to the fragment tagged "Explore".
        idleUntil { main.supportFragmentManager.findFragmentByTag("Explore")!!.isVisible }
        post(account("Hal", "hal@example.org").get("token").asString, "Open to all")
        // The guest flag makes the next launch load a feed that includes the post from an account
        // nobody follows.
        prefs.saveLoginWithoutToken(true)
        val guest = launchMain()
        idleUntil { "Open to all" in guest.titles() }
    }
}
