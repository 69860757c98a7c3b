/*
 * Builds notifications for one user by having a second account like, comment on and follow that
 * user through raw server calls. It then checks the badge count on MainActivity, the rows on the
 * Notifications screen and where clicking them leads. It also checks a pull to refresh after new
 * activity, and that visiting the list clears the unread count. A guest test checks the log-in
 * prompt and that the list stays empty.
 */
package com.welvivio.myblog.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.sheets.LoginSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Notifications made by others' likes, comments and follows: the list, refresh, opening rows and the unread badge. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsTest : AppTest() {

    @Test
    fun listsRefreshesAndOpensNotificationsAndTheUnreadCountFalls() {
        // The second account's token and uid are captured first. After the next loggedIn, prefs
        // hold the newer user's uid, which the follow call below relies on.
        val olu = loggedIn("Olu", "olu@example.org")
        val oluUid = prefs.getString("userUID")
        val me = loggedIn("Mia", "mia@example.org")
        val post = call("posts/add-no-image", mapOf("title" to "Trees", "blog_text" to "<p>Oak</p>", "hashtags" to "", "isAnon" to "0"), me)
            .get("blog_id").asString
        call("posts/like/$post", token = olu)
        // One like, seven comments and one follow make nine notifications, the badge number
        // awaited below.
        repeat(7) { call("posts/comment", mapOf("blog_id" to post, "comment_text" to "Lovely $it", "isAnon" to "0"), olu) }
        call("users/follow/" + prefs.getString("userUID"), token = olu)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val count = main.findViewById<TextView>(R.id.topBarNotificationAlertCountView)
        idleUntil { count.text.toString() == "9" }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.topBarNotificationAlertView).visibility)

        val activity = Robolectric.buildActivity(Notifications::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.notificationRecyclerview)
        // Also waiting on childCount ensures all nine rows are laid out before getChildAt reads
        // them.
        idleUntil { list.adapter!!.itemCount == 9 && list.childCount == 9 }
        val row = { i: Int -> list.getChildAt(i).findViewById<TextView>(R.id.itemNotiSubTitleView).text.toString() }
        // Rows are newest first: the follow is row 0 and the like, made first, is row 8.
        assertEquals("Olu started following you", row(0))
        assertEquals("Olu liked your blog \"Trees\"", row(8))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.notificationLoginLayoutView).visibility)
        screenshot(activity, "notifications")

        // The follow row opens the follower's profile, and row 1, the latest comment, opens the
        // commented blog.
        list.getChildAt(0).performClick()
        nextStarted().let { assertEquals(UserProfile::class.java.name, it.component!!.className); assertEquals(oluUid, it.getStringExtra("uid")) }
        list.getChildAt(1).performClick()
        nextStarted().let { assertEquals(ViewBlog::class.java.name, it.component!!.className); assertEquals(post, it.getStringExtra("keyBlogID")) }

        // pull to refresh: allowed once the list has been scrolled (the screen turns it off after each load)
        call("posts/like/$post", token = olu)  // unlike: no new notification
        call("users/follow/" + prefs.getString("userUID"), token = olu)  // unfollow
        call("users/follow/" + prefs.getString("userUID"), token = olu)  // follow again: a new notification
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.notificationSwipeRefreshLayout)
        // Refresh starts disabled and only becomes enabled once the scroll view leaves the top.
        assertFalse(refresh.isEnabled)
        activity.findViewById<View>(R.id.notificationNestedScrollView).scrollTo(0, 1)
        assertTrue(refresh.isEnabled)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
                as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh listener was taken from SwipeRefreshLayout's private mListener field and
        // called directly, with no swipe gesture. Only the re-follow adds a row, so the count goes
        // from 9 to 10.
        idleUntil { list.adapter!!.itemCount == 10 }

        // Having viewed the list, the user now has an unread count of 0 on the server, so a new
        // MainActivity hides the badge as INVISIBLE.
        assertEquals(0, call("notifications/status", token = me).get("unread_notifications").asInt)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { again.findViewById<View>(R.id.topBarNotificationAlertView).visibility == View.INVISIBLE }
    }

    @Test
    fun aGuestIsAskedToLogInAndNothingIsFetched() {
        // Sets guest mode with no token, which makes the screen show the log-in layout.
        prefs.saveLoginWithoutToken(true)
        val activity = Robolectric.buildActivity(Notifications::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.notificationLoginLayoutView).visibility)
        activity.findViewById<View>(R.id.loginView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("login") is LoginSheetFragment)
        // Sleeping and then idling gives any background fetch time to post a result; the adapter
        // staying at 0 shows that nothing was loaded.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.notificationRecyclerview).adapter!!.itemCount)
    }
}
