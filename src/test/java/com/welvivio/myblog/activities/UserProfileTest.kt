/*
 * Covers viewing another user's profile: header counts, paged posts, follow and unfollow, the more
 * sheet's block, report and share rows, a guest arriving by deep link, and the server's refusals.
 * writer registers and logs in as the profile owner and posts through the API, so the viewer has
 * to log in after it, leaving the viewer's session in prefs. sheetItem reopens the more sheet on
 * each call and returns one of its rows. loginSheetShown reports whether a guest action raised the
 * login prompt and closes it. Results are checked on screen and again with calls to the server.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import com.welvivio.myblog.sheets.LoginSheetFragment
import com.welvivio.myblog.sheets.UserMoreSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Another user's profile: header and posts, follow, the sheet's block/report/share, and a guest's login prompts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserProfileTest : AppTest() {

    /** Registers a writer with [posts] posts; returns the writer's uid and token. */
    private fun writer(name: String, email: String, posts: Int): Pair<String, String> {
        // The nanoTime inserted before the @ gives a fresh address on each call, so the same
        // writer name can be registered again.
        val token = loggedIn(name, email.replace("@", "${System.nanoTime()}@"))
        repeat(posts) {
            // Posts go straight through the API with the writer's token; isAnon "0" keeps them
            // under the writer's name.
            call("posts/add-no-image", mapOf("title" to "$name $it", "blog_text" to "<p>Words</p>", "hashtags" to "", "isAnon" to "0"), token)
        }
        // userUID is read right after loggedIn, so it is the writer's; a later login replaces it.
        return prefs.getString("userUID") to token
    }

    /**
     * The profile to show is passed as the uid extra.
     */
    private fun open(uid: String) = Robolectric.buildActivity(UserProfile::class.java, Intent().putExtra("uid", uid)).setup().get()

    private fun UserProfile.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun UserProfile.sheetItem(id: Int): TextView {
        // Opens the more sheet anew on each call, since tapping a row closes it.
        findViewById<View>(R.id.userProfileSettingView).performClick()
        // Idling lets the fragment transaction commit, so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        return (supportFragmentManager.findFragmentByTag("user_more_sheet") as UserMoreSheetFragment).requireView().findViewById(id)
    }

    /** Whether the screen shows [text] anywhere (e.g. in a snackbar). */
    private fun View.shows(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    private fun UserProfile.loginSheetShown(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        // Returns false when no login sheet was shown.
        val sheet = supportFragmentManager.findFragmentByTag("login") as? LoginSheetFragment ?: return false
        // Closing the sheet lets the next action raise a fresh one, so each assertion sees only
        // its own prompt.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    @Test
    fun aBottomHitWhileAPageLoadsAsksForNoFurtherPage() {
        // 25 posts make pages of 10, 10 and 5.
        val activity = open(writer("Noa", "noa@example.org", 25).first)
        val list = activity.findViewById<RecyclerView>(R.id.userProfileRecyclerView)
        // The first page holds 10 rows.
        idleUntil { list.adapter!!.itemCount == 10 }
        // 20 rows means the two quick bottom hits fetched exactly one more page; a second request
        // would have added the last 5, for 25.
        assertEquals(20, rowsAfterAQuickSecondBottomHit(activity.findViewById(R.id.userProfileNestedScrollView), list))
    }

    @Test
    fun showsAnotherUsersHeaderAndPostsPagedAndFollowsAndUnfollows() {
        // Eleven posts spill one row past the first page of ten.
        val (ravi, _) = writer("Ravi", "ravi@example.org", 11)
        // Logging in as the viewer after writer leaves the viewer's session in prefs.
        val me = loggedIn("Mia", "mia${System.nanoTime()}@example.org")
        val activity = open(ravi)
        val list = activity.findViewById<RecyclerView>(R.id.userProfileRecyclerView)
        // The header counts all 11 posts while the list holds only the first page.
        idleUntil { list.adapter!!.itemCount == 10 && activity.text(R.id.userProfilePostsCountView) == "11" }
        assertEquals("Ravi", activity.text(R.id.profileNameView))
        screenshot(activity, "user-profile")
        list.adapter!!.mustNotifyRows()
        val scroll = activity.findViewById<NestedScrollView>(R.id.userProfileNestedScrollView)
        // Content height minus viewport height is the largest scroll offset, so this scrolls to
        // the bottom and triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        // The 11th row arrives with the second page.
        idleUntil { list.adapter!!.itemCount == 11 }

        activity.findViewById<View>(R.id.profileFollowBtn).performClick()
        // Following swaps the follow button for the unfollow view.
        idleUntil { activity.findViewById<View>(R.id.profileUnfollowView).visibility == View.VISIBLE }
        assertEquals("1", activity.text(R.id.userProfileFollowersCountView))
        // The confirmation is searched for across the whole window.
        assertTrue(activity.window.decorView.shows("You are now following Ravi"))
        // The server reports the follow for the viewer's token.
        assertEquals(1, call("profile/$ravi", token = me).getAsJsonObject("user").get("isFollowing").asInt)
        screenshot(activity, "user-profile-following")
        activity.findViewById<View>(R.id.profileUnfollowView).performClick()
        idleUntil { activity.findViewById<View>(R.id.profileFollowBtn).visibility == View.VISIBLE }
        // Unfollowing brings the count back to 0.
        assertEquals("0", activity.text(R.id.userProfileFollowersCountView))
    }

    @Test
    fun blocksUnblocksReportsAndSharesThroughTheSheet() {
        val (ravi, _) = writer("Ravi", "ravi@example.org", 1)
        val me = loggedIn("Mia", "mia${System.nanoTime()}@example.org")
        val activity = open(ravi)
        idleUntil { activity.text(R.id.profileNameView) == "Ravi" }
        // Asks the server on each call, so it reflects the latest block action.
        val blocked = { call("other/block/check/$ravi", token = me).get("isBlocked").asBoolean }

        // The row reads Block while the user is not blocked, and tapping it blocks.
        activity.sheetItem(R.id.itemSettingsTextView).run { assertEquals("Block", text.toString()); performClick() }
        idleUntil { lastToast() == "Ravi is blocked" }
        assertTrue(blocked())
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("user_more_sheet"))  // the click closed the sheet
        // After blocking, the same row offers Unblock.
        activity.sheetItem(R.id.itemSettingsTextView).run { assertEquals("Unblock", text.toString()); performClick() }
        idleUntil { lastToast() == "Ravi is unblocked" }
        assertFalse(blocked())

        activity.sheetItem(R.id.itemReportTextView).performClick()
        // Idling commits the report sheet before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("Report Sheet") as DialogFragment).requireView()
            .findViewById<View>(R.id.harmfulReportRadio).performClick()
        idleUntil { activity.window.decorView.shows("Thanks for reporting, we will look into it") }
        // A successful report leaves the profile open, unlike the unknown-user case in the last
        // test.
        assertFalse(activity.isFinishing)

        activity.sheetItem(R.id.itemShareTextView).performClick()
        // The share intent may start after a delay, so the test waits for it to be queued.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The started intent wraps the actual share intent in EXTRA_INTENT.
        val shared = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Hey! check out Ravi's profile in MyBlog: https://myblog-site.example/user/$ravi", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aGuestOpensTheDeepLinkSeesTheProfileAndIsAskedToLogIn() {
        val (ravi, _) = writer("Ravi", "ravi@example.org", 2)
        // Clearing prefs, marking login without a token and dropping the in-memory token make the
        // viewer a guest.
        prefs.clearPreferences()
        prefs.saveLoginWithoutToken(true)
        com.welvivio.myblog.utils.UtilsManager.token.value = null
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://myblog-site.example/user/$ravi")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest routes this browsable link to UserProfile.
        assertEquals(UserProfile::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        // No uid extra is given, so the profile shown comes from the link alone.
        val activity = Robolectric.buildActivity(UserProfile::class.java, link).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.userProfileRecyclerView)
        idleUntil { list.adapter!!.itemCount == 2 && activity.text(R.id.profileNameView) == "Ravi" }
        // Each guest action below should raise the login sheet instead of acting.
        activity.findViewById<View>(R.id.profileFollowBtn).performClick()
        assertTrue(activity.loginSheetShown())
        activity.sheetItem(R.id.itemSettingsTextView).performClick()
        assertTrue(activity.loginSheetShown())
        activity.sheetItem(R.id.itemReportTextView).performClick()
        assertTrue(activity.loginSheetShown())
        // Sharing needs no login, so a guest still gets the share intent.
        activity.sheetItem(R.id.itemShareTextView).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/user/$ravi"))
    }

    @Test
    fun theServersRefusalsAreShownAndAReportOfAnUnknownUserClosesTheScreen() {
        // With zero posts the profile shows the no-blog view.
        val (ravi, raviToken) = writer("Ravi", "ravi@example.org", 0)
        loggedIn("Mia", "mia${System.nanoTime()}@example.org")
        // The writer blocks the viewer, whose uid prefs now hold, so the viewer's follow is
        // refused.
        call("other/block/action/" + prefs.getString("userUID"), token = raviToken)
        val activity = open(ravi)
        idleUntil { activity.findViewById<View>(R.id.userProfileNoBlogView).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.profileFollowBtn).performClick()
        idleUntil { lastToast() == "You can not follow this user" }

        // An unknown uid makes the screen report User not found.
        val gone = open("no-such-user")
        idleUntil { lastToast() == "User not found" }
        // Reporting a user the server does not know closes the screen.
        gone.sheetItem(R.id.itemReportTextView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (gone.supportFragmentManager.findFragmentByTag("Report Sheet") as DialogFragment).requireView()
            .findViewById<View>(R.id.otherReportRadio).performClick()
        idleUntil { gone.isFinishing }
    }
}
