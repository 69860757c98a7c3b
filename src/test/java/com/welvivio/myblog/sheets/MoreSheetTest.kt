/*
 * Drives the home feed's post menu in Robolectric against the test server. Each test creates
 * accounts and posts through AppTest's helpers, launches MainActivity and waits for the feed. It
 * then opens a row's menu and checks the effect through server queries, the next started activity
 * or the feed's titles. feedOfSix builds a feed of six rows: rows 0 and 1 belong to the logged-in
 * user and rows 2 to 5 to Rex, so one test can check both an owner's menu and a non-owner's.
 * menu() is the single path for opening a menu and tapping a label. It returns the labels the menu
 * showed, and the tests compare that order.
 */
package com.welvivio.myblog.sheets

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.NewBlog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The post menu opened from the home feed, and the report sheet behind it. */
class MoreSheetTest : AppTest() {

    private val MainActivity.feed get() = findViewById<RecyclerView>(R.id.homeRecyclerView)
    private fun MainActivity.titles() = texts(feed, R.id.homePostItemTitleView)
    /**
     * Null until a fragment with that tag is added and has a view, which is why callers wait on it
     * before using !!.
     */
    private fun MainActivity.sheet(tag: String) = supportFragmentManager.findFragmentByTag(tag)?.view

    /** Opens the menu of the feed's row at [row], picks [label]; returns the menu's labels. */
    private fun MainActivity.menu(row: Int, label: String): List<String> {
        // getChildAt takes a position among the laid-out children, so row is only valid for rows
        // that are present; feedOfSix waits for all six first.
        feed.getChildAt(row).findViewById<View>(R.id.homePostItemMoreView).performClick()
        idleUntil { sheet("More") != null }
        // The row views are captured before the click, and their texts are read from those same
        // views afterwards for the return value.
        val rows = sheet("More")!!.findViewById<RecyclerView>(R.id.dialogMoreRecyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // first throws if no row has that label, which fails the test, for example when Edit or
        // Delete is asked of a non-owner's menu.
        rows.first { it.findViewById<TextView>(R.id.itemMoreTextView).text == label }.performClick()
        idleUntil { true }
        return rows.map { it.findViewById<TextView>(R.id.itemMoreTextView).text.toString() }
    }

    /** The user follows Rex: the feed holds the user's O1, O2 (newest), then Rex's R1..R4. */
    private fun feedOfSix(email: String): Triple<MainActivity, String, Map<String, String>> {
        val rex = account("Rex", "rex-$email")
        // ids maps each title to the id post() returns, so a row can be looked up by its title; it
        // is mutable so O1 and O2 can join it after login.
        val ids = (1..4).associate { "R$it" to post(rex.get("token").asString, "R$it") }.toMutableMap()
        // The pause separates the creation of Rex's posts from the user's, which the newest-first
        // order relies on to put O1 and O2 above R1..R4.
        Thread.sleep(5)
        val token = loggedIn("Ann", email)
        // Follows Rex before launchMain, so the first feed load already holds all six rows.
        call("users/follow/${rex.get("uid").asString}", token = token)
        (1..2).forEach { ids["O$it"] = post(token, "O$it") }
        val main = launchMain()
        idleUntil { main.feed.childCount == 6 }
        return Triple(main, token, ids)
    }

    @Test
    fun bookmarkAndDeleteActOnThePostTheMenuWasOpenedFor() {
        val (main, token, ids) = feedOfSix("ann@example.org")
        val titles = main.titles()
        // Re-read on each call because the app saves bookmarks asynchronously; a set, so the check
        // ignores the server's order.
        val bookmarked = { call("posts/get/bookmark", token = token).getAsJsonArray("blog").map { it.asJsonObject.get("title").asString }.toSet() }
        // the last of Rex's rows, then his row at position 2, where a non-owner's menu has Bookmark
        assertEquals(listOf("Share", "View on web", "Bookmark", "Report"), main.menu(5, "Bookmark"))
        idleUntil { bookmarked() == setOf(titles[5]) }
        // Row 2 must be one of Rex's posts, so the two bookmarks are two distinct posts of his,
        // not of the user.
        assertTrue(titles[2].startsWith("R"))
        main.menu(2, "Bookmark")
        // Exact equality, not containment, also shows that the second tap kept the first bookmark
        // and added no other row's post.
        idleUntil { bookmarked() == setOf(titles[5], titles[2]) }
        // one's own post at 0, not at 4 where an owner's menu has Delete
        assertEquals(listOf("Edit", "View on web", "Share", "Bookmark", "Delete"), main.menu(0, "Delete"))
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()  // "No"
        idleUntil { true }
        // Blog found shows that declining the dialog deleted nothing.
        assertEquals("Blog found", call("posts/single/${ids[titles[0]]}").get("message").asString)
        main.menu(0, "Delete")
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick()  // "Yes"
        // titles.drop(1) means the feed must now be the original rows 1 to 5 in the same order, so
        // only the deleted post is gone.
        idleUntil { lastToast() == "Blog removed" && main.titles() == titles.drop(1) }
        assertEquals("Blog not found", call("posts/single/${ids[titles[0]]}").get("message").asString)
    }

    @Test
    fun shareViewOnWebEditAndEachReportType() {
        val (main, _, ids) = feedOfSix("sam@example.org")
        // Row 0 is the logged-in user's own post and row 2 is one of Rex's, by feedOfSix's layout.
        val (mine, theirs) = main.titles()[0] to main.titles()[2]
        main.menu(2, "Share")
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The Share text links to the project.blogapp host, while View on web opens
        // project.blogsite; both end in /blog/ and the post id.
        assertEquals("Hey! check this blog in MyBlog : https://project.blogapp.example/blog/${ids[theirs]}",
            nextStarted().apply { assertEquals(Intent.ACTION_SEND, action) }.getStringExtra(Intent.EXTRA_TEXT))
        main.menu(2, "View on web")
        assertEquals("https://project.blogsite.example/blog/${ids[theirs]}", nextStarted().apply { assertEquals(Intent.ACTION_VIEW, action) }.dataString)
        main.menu(0, "Edit")
        // getIntExtra's default of 0 would show up here if keyFrom were absent, so 111 proves it
        // was set.
        assertEquals(ids[mine] to 111, nextStarted(NewBlog::class.java).run { getStringExtra("keyBlogID") to getIntExtra("keyFrom", 0) })
        val radios = listOf(R.id.harmfulReportRadio, R.id.racistReportRadio, R.id.sexualReportRadio, R.id.adsReportRadio, R.id.otherReportRadio)
        // done counts the reports made before this pass, so the server must hold done + 1 report
        // types after it, for example 3 in the third pass.
        for ((done, radio) in radios.withIndex()) {
            main.menu(2, "Report")
            idleUntil { main.sheet("Report Sheet") != null }
            main.sheet("Report Sheet")!!.findViewById<View>(radio).performClick()
            // a reported post leaves the feed until it reloads
            idleUntil { server.reportTypes(ids[theirs]!!).size == done + 1 && theirs !in main.titles() }
            // The refresh brings the reported post back to row 2, which the next pass needs
            // because menu(2, ...) opens that row.
            refresh(main.findViewById(R.id.homeSwipeRefreshLayout))
            idleUntil { main.titles().getOrNull(2) == theirs }
        }
        // The five radios, in list order, are stored as types 1, 2, 3 and 4, then 0 for Other.
        assertEquals(listOf("1", "2", "3", "4", "0"), server.reportTypes(ids[theirs]!!))
    }

    @Test
    fun aGuestSharesFromTheMenuToo() {
        val id = post(account("Gus", "gus@example.org").get("token").asString, "For everyone")
        // The guest state is set before launchMain, so the first feed load already runs without a
        // login.
        prefs.saveLoginWithoutToken(true)
        val main = launchMain()
        // Row 0 must be this post before menu(0, ...) can be used.
        idleUntil { main.titles().firstOrNull() == "For everyone" }
        main.menu(0, "Share")
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("Hey! check this blog in MyBlog : https://project.blogapp.example/blog/$id", nextStarted().getStringExtra(Intent.EXTRA_TEXT))
    }
}
