package com.welvivio.myblog.sheets

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.NewBlog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** The post menu opened from the home feed, and the report sheet behind it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreSheetTest : AppTest() {

    private val MainActivity.feed get() = findViewById<RecyclerView>(R.id.homeRecyclerView)
    private fun MainActivity.titles() = (0 until feed.childCount).map { feed.getChildAt(it).findViewById<TextView>(R.id.homePostItemTitleView).text.toString() }

    /** Opens the menu of the feed's row at [row]; returns the menu's labels. */
    private fun MainActivity.openMenu(row: Int): List<String> {
        feed.getChildAt(row).findViewById<View>(R.id.homePostItemMoreView).performClick()
        idleUntil { supportFragmentManager.findFragmentByTag("More")?.view != null }
        val rows = supportFragmentManager.findFragmentByTag("More")!!.requireView().findViewById<RecyclerView>(R.id.dialogMoreRecyclerView)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.itemMoreTextView).text.toString() }
    }

    private fun MainActivity.choose(label: String) {
        val rows = supportFragmentManager.findFragmentByTag("More")!!.requireView().findViewById<RecyclerView>(R.id.dialogMoreRecyclerView)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.itemMoreTextView).text == label }.performClick()
        idleUntil { true }
    }

    private fun bookmarked(token: String) = call("posts/get/bookmark", token = token).getAsJsonArray("blog").map { it.asJsonObject.get("blog_id").asString }.toSet()

    /** Rex's posts R1..R4 and the user's own O1, O2 in the user's feed; returns the user's token and every post's id by title. */
    private fun feedOfSix(email: String): Pair<String, Map<String, String>> {
        val rex = account("Rex", "rex-$email")
        val ids = (1..4).associate { "R$it" to post(rex.get("token").asString, "R$it") }.toMutableMap()
        Thread.sleep(5)  // the feed is newest first: the user's own posts come first
        val token = loggedIn("Ann", email)
        call("users/follow/${rex.get("uid").asString}", token = token)
        (1..2).forEach { ids["O$it"] = post(token, "O$it") }
        return token to ids
    }

    @Test
    fun bookmarkAndDeleteActOnThePostTheMenuWasOpenedFor() {
        val (token, ids) = feedOfSix("ann@example.org")
        val main = launchMain()
        idleUntil { main.feed.childCount == 6 }
        val titles = main.titles()
        // two of Rex's rows: the last one, then the one at the feed position of the menu's Bookmark entry (2)
        val (first, second) = titles.indexOfLast { it.startsWith("R") } to 2
        assertTrue(titles[second].startsWith("R"))
        assertEquals(listOf("Share", "View on web", "Bookmark", "Report"), main.openMenu(first))
        main.choose("Bookmark")
        idleUntil { bookmarked(token) == setOf(ids[titles[first]]) }
        main.openMenu(second)
        main.choose("Bookmark")
        idleUntil { bookmarked(token) == setOf(ids[titles[first]], ids[titles[second]]) }
        // delete one's own post that is not at the Delete entry's position (the fifth)
        val mine = titles.indices.first { titles[it].startsWith("O") && it != 4 }
        assertEquals(listOf("Edit", "View on web", "Share", "Bookmark", "Delete"), main.openMenu(mine))
        main.choose("Delete")
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()  // "No"
        idleUntil { true }
        assertEquals("Blog found", call("posts/single/${ids[titles[mine]]}").get("message").asString)
        main.openMenu(mine)
        main.choose("Delete")
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()  // "Yes"
        idleUntil { lastToast() == "Blog removed" }
        assertEquals("Blog not found", call("posts/single/${ids[titles[mine]]}").get("message").asString)
        idleUntil { main.titles() == titles - titles[mine] }
    }

    @Test
    fun shareViewOnWebAndEdit() {
        val (_, ids) = feedOfSix("sam@example.org")
        val main = launchMain()
        idleUntil { main.feed.childCount == 6 }
        val titles = main.titles()
        val theirs = titles.indexOfFirst { it.startsWith("R") }
        main.openMenu(theirs)
        main.choose("Share")
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        nextStarted().let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("Hey! check this blog in MyBlog : https://project.blogapp.example/blog/${ids[titles[theirs]]}", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        main.openMenu(theirs)
        main.choose("View on web")
        nextStarted().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://project.blogsite.example/blog/${ids[titles[theirs]]}", it.dataString)
        }
        val mine = titles.indexOfFirst { it.startsWith("O") }
        main.openMenu(mine)
        main.choose("Edit")
        nextStarted().let {
            assertEquals(NewBlog::class.java.name, it.component!!.className)
            assertEquals(ids[titles[mine]], it.getStringExtra("keyBlogID"))
            assertEquals(111, it.getIntExtra("keyFrom", 0))
        }
    }

    @Test
    fun eachReportTypeReachesTheServerWithItsCode() {
        val (_, ids) = feedOfSix("rui@example.org")
        val main = launchMain()
        idleUntil { main.feed.childCount == 6 }
        val row = main.titles().indexOfFirst { it.startsWith("R") }
        val id = ids[main.titles()[row]]!!
        val radios = listOf(R.id.harmfulReportRadio, R.id.racistReportRadio, R.id.sexualReportRadio, R.id.adsReportRadio, R.id.otherReportRadio)
        for ((done, radio) in radios.withIndex()) {
            main.openMenu(row)
            main.choose("Report")
            idleUntil { main.supportFragmentManager.findFragmentByTag("Report Sheet")?.view != null }
            main.supportFragmentManager.findFragmentByTag("Report Sheet")!!.requireView().findViewById<View>(radio).performClick()
            idleUntil { server.reportTypes(id).size == done + 1 }
        }
        idleUntil { snackbar(main) == "Thanks for reporting, we will look into it" }
        assertEquals(listOf("1", "2", "3", "4", "0"), server.reportTypes(id))
        assertEquals(6, main.feed.childCount)
    }

    @Test
    fun aGuestIsAskedToLogInBeforeBookmarkingOrReporting() {
        post(account("Gia", "gia@example.org").get("token").asString, "Guest reads this")
        prefs.saveLoginWithoutToken(true)
        val main = launchMain()
        idleUntil { "Guest reads this" in main.titles() }
        for (label in listOf("Bookmark", "Report")) {
            main.openMenu(main.titles().indexOf("Guest reads this"))
            main.choose(label)
            assertEquals(true, main.supportFragmentManager.findFragmentByTag("login") is LoginSheetFragment)
            assertNull(main.supportFragmentManager.findFragmentByTag("Report Sheet"))
            (main.supportFragmentManager.findFragmentByTag("login") as LoginSheetFragment).dismiss()
            idleUntil { main.supportFragmentManager.findFragmentByTag("login") == null }
        }
    }
}
