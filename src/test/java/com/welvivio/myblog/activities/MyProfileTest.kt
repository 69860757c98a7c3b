/*
 * Covers the signed-in user's own profile screen as fed by the test server. It checks the header
 * text and counts, the first page of posts, the next page loaded by scrolling to the bottom, and
 * the clicks that lead to a post, to full images, to the share chooser and to settings. Data is
 * seeded first through raw server calls, with a second account supplying the follower and the
 * like, so the counts are non-zero. Only then is the activity built, and the test waits for its
 * loads. The other tests cover a second bottom hit during a page load and a refused token.
 */
package com.welvivio.myblog.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import com.welvivio.myblog.sheets.UserMoreSheetFragment
import com.welvivio.myblog.utils.UtilsManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** My profile: the header and my posts from the server, paged on scroll, and the ways out of it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyProfileTest : AppTest() {

    /**
     * Sends a three-byte body as the multipart "profile" part with the given token. The response
     * is closed unread, so the upload's effect is only seen later through the screen's images.
     */
    private fun upload(route: String, token: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("profile", "a.png", RequestBody.create(MediaType.parse("image/png"), byteArrayOf(1, 2, 3))).build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + route).header("authorization", token).post(body).build())
            .execute().close()
    }

    /**
     * Creates a text-only post and returns the server's blog_id, which is used to match the row
     * that is clicked.
     */
    private fun post(token: String, title: String) =
        call("posts/add-no-image", mapOf("title" to title, "blog_text" to "<p>Text of $title</p>", "hashtags" to "#life", "isAnon" to "0"), token)
            .get("blog_id").asString

    /**
     * Each call opens the more sheet afresh. Idling the main looper lets the fragment transaction
     * commit before the lookup by tag "user_more_sheet", which would otherwise return null.
     */
    private fun MyProfile.sheetItem(id: Int): View {
        findViewById<View>(R.id.userProfileSettingView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return (supportFragmentManager.findFragmentByTag("user_more_sheet") as UserMoreSheetFragment).requireView().findViewById(id)
    }

    @Test
    fun showsMyHeaderAndPostsPagedAndOpensAPostTheSheetAndMyImages() {
        val other = loggedIn("Olu", "olu@example.org")
        val token = loggedIn("Mia", "mia@example.org")
        val uid = prefs.getString("userUID")
        call("profile/update", mapOf("name" to "Mia Rossi", "bio" to "I write about trees"), token)
        upload("users/update-user/profile", token)
        upload("users/update-user/cover", token)
        call("posts/like/" + post(token, "Post 1"), token = other)
        // Eleven more posts make twelve in all: the first page shows 10 rows while the counter
        // reads 12, and the scroll later brings the last 2. The newest id is kept because the list
        // shows it first.
        val newest = (2..12).map { post(token, "Post $it") }.last()
        call("users/follow/$uid", token = other)

        val activity = Robolectric.buildActivity(MyProfile::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.userProfileRecyclerView)
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        idleUntil { list.adapter!!.itemCount == 10 && text(R.id.userProfilePostsCountView) == "12" }
        assertEquals("Mia Rossi", text(R.id.profileNameView))
        assertEquals("I write about trees", text(R.id.profileBioView))
        assertEquals("1", text(R.id.userProfileFollowersCountView))
        assertEquals("1", text(R.id.userProfileLikeCountView))
        assertEquals("Mia Rossi", prefs.getString("userName"))
        screenshot(activity, "my-profile")

        list.adapter!!.mustNotifyRows()
        val scroll = activity.findViewById<NestedScrollView>(R.id.myProfileNestedScrollView)
        // Scrolls so that the bottom of the content meets the bottom of the viewport, which is the
        // bottom hit that asks for the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        idleUntil { list.adapter!!.itemCount == 12 }

        // Row 0 is the newest post, so the started ViewBlog must carry that post's id.
        list.getChildAt(0).performClick()
        nextStarted().let {
            assertEquals(ViewBlog::class.java.name, it.component!!.className)
            assertEquals(newest, it.getStringExtra("keyBlogID"))
        }
        for (id in listOf(R.id.profileImageView, R.id.profileCoverView)) {
            activity.findViewById<View>(id).performClick()
            nextStarted().let {
                assertEquals(ViewImage::class.java.name, it.component!!.className)
                assertTrue(it.getStringExtra("image")!!.startsWith(server.baseUrl() + "images/"))
            }
        }

        // The report item is hidden when the profile is one's own.
        assertEquals(View.GONE, activity.sheetItem(R.id.itemReportTextView).visibility)
        activity.sheetItem(R.id.itemShareTextView).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val shared = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Hey! check out my profile in MyBlog: https://myblog-site.example/user/$uid", shared.getStringExtra(Intent.EXTRA_TEXT))
        activity.sheetItem(R.id.itemSettingsTextView).performClick()
        assertEquals(Settings::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aBottomHitWhileAPageLoadsAsksForNoFurtherPage() {
        val token = loggedIn("Noa", "noa@example.org")
        (1..25).forEach { post(token, "Post $it") }
        val activity = Robolectric.buildActivity(MyProfile::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.userProfileRecyclerView)
        idleUntil { list.adapter!!.itemCount == 10 }
        // With 25 posts a third page would exist. A second bottom hit that arrives while page two
        // is loading must not request it, so 20 rows remain rather than 25.
        assertEquals(20, rowsAfterAQuickSecondBottomHit(activity.findViewById(R.id.myProfileNestedScrollView), list))
    }

    @Test
    fun anExpiredSessionOffersToLogOutAndTheListStaysEmpty() {
        loggedIn("Kai", "kai@example.org")
        // Replaces the shared token with one the server refuses, so every load on this screen
        // fails.
        UtilsManager.token.value = "bearer expired"
        val activity = Robolectric.buildActivity(MyProfile::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.userProfileNoBlogView).visibility == View.VISIBLE }
        assertEquals("Server error, please try again", lastToast())
        // The latest dialog has a submit button, which is the log-out offer the test name refers
        // to.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.submitBtn) != null)
    }
}
