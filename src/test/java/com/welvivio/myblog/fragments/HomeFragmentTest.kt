package com.welvivio.myblog.fragments

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.MyProfile
import com.welvivio.myblog.activities.UserProfile
import com.welvivio.myblog.activities.ViewBlog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** The home feed: pages, refresh, the empty-feed message, opening a post or its author. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest : AppTest() {

    private val MainActivity.feed get() = findViewById<RecyclerView>(R.id.homeRecyclerView)
    private fun MainActivity.titles() = (0 until feed.childCount).map { feed.getChildAt(it).findViewById<TextView>(R.id.homePostItemTitleView).text.toString() }
    private fun MainActivity.row(title: String) = (0 until feed.childCount).map { feed.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.homePostItemTitleView).text == title }

    @Test
    fun theFeedPagesOnScrollAndRefreshesOnPull() {
        val writer = account("Wes", "wes@example.org")
        (1..12).forEach { post(writer.get("token").asString, "Post $it") }
        call("users/follow/${writer.get("uid").asString}", token = loggedIn("Fern", "fern@example.org"))
        val main = launchMain()
        idleUntil { main.feed.childCount == 10 }
        assertEquals(10, main.titles().toSet().size)
        screenshot(main, "home-feed")
        val scroll = main.findViewById<NestedScrollView>(R.id.homeFragmentNestedScrollView)
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.idPBLoading).visibility)
        idleUntil { main.feed.childCount == 12 }
        assertEquals((1..12).map { "Post $it" }.toSet(), main.titles().toSet())
        assertEquals(View.GONE, main.findViewById<View>(R.id.idPBLoading).visibility)
        post(writer.get("token").asString, "Post 13")
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.homeSwipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { main.titles().firstOrNull() == "Post 13" }
        assertEquals(10, main.feed.childCount)
    }

    @Test
    fun anEmptyFeedLinksToExplore() {
        loggedIn("Ivy", "ivy@example.org")
        val main = launchMain()
        val message = main.findViewById<View>(R.id.homeFollowMessageLayout)
        idleUntil { message.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.exploreView).performClick()
        idleUntil { true }
        assertEquals("Explore", main.findViewById<TextView>(R.id.topBarTitleTextView).text.toString())
        assertEquals(true, main.supportFragmentManager.findFragmentByTag("Explore")!!.isVisible)
    }

    @Test
    fun aPostOpensInViewBlogAndItsAuthorInTheirProfile() {
        val writer = account("Otto", "otto@example.org")
        val theirs = post(writer.get("token").asString, "Theirs")
        val token = loggedIn("Mia", "mia@example.org")
        call("users/follow/${writer.get("uid").asString}", token = token)
        post(token, "Mine")
        post(token, "Mine, unsigned", anon = true)
        val main = launchMain()
        idleUntil { main.feed.childCount == 3 }
        main.row("Theirs").findViewById<View>(R.id.homePostItemTitleView).performClick()
        assertEquals(theirs, nextStarted().getStringExtra("keyBlogID"))
        main.row("Theirs").findViewById<View>(R.id.homePostItemBlogView).performClick()
        assertEquals(ViewBlog::class.java.name, nextStarted().component!!.className)
        main.row("Theirs").findViewById<View>(R.id.homePostItemProfileImageView).performClick()
        nextStarted().let {
            assertEquals(UserProfile::class.java.name, it.component!!.className)
            assertEquals(writer.get("uid").asString, it.getStringExtra("uid"))
        }
        main.row("Mine").findViewById<View>(R.id.homePostItemProfileImageView).performClick()
        assertEquals(MyProfile::class.java.name, nextStarted().component!!.className)
        main.row("Mine, unsigned").findViewById<View>(R.id.homePostItemProfileImageView).performClick()
        assertEquals("This blog is anonymous", lastToast())
        assertEquals(null, nextStarted())
    }

    @Test
    fun aGuestGetsEveryWritersPosts() {
        val writer = account("Hal", "hal@example.org").get("token").asString
        post(writer, "Open to all")
        post(writer, "Signed by nobody", anon = true)
        prefs.saveLoginWithoutToken(true)
        val main = launchMain()
        idleUntil { main.titles().containsAll(listOf("Signed by nobody", "Open to all")) }
        assertEquals("Anonymous", main.row("Signed by nobody").findViewById<TextView>(R.id.homePostItemNameView).text.toString())
    }
}
