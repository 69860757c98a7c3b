/*
 * Tests ViewBlog, the single-post screen, against the server AppTest provides. It covers header
 * fields, counts and recent posts, reload on resume, deep links for guests, likes and bookmarks
 * (including a like replayed after logging in from the prompt), the menu sheet's report, share,
 * edit, delete and web rows, the translate flow under Remote Config, and taps that open the
 * author, comments, awards and body links. Posts are created through the API first, as form fields
 * or as a multipart upload with an image. open waits for the title to fill, so the post has loaded
 * before any check. menu opens the More sheet, lays out its list and taps the row with the given
 * title.
 */
package com.welvivio.myblog.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import com.welvivio.myblog.sheets.AwardSheet
import jp.wasabeef.richeditor.RichEditor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewBlogTest : AppTest() {

    /**
     * Clears the served translator flag after each test, so the next test sees the shipped config
     * value.
     */
    @After
    fun configAsShipped() = FirebaseRemoteConfig.setServedValue("translator_on_api", null)

    /** The stand-in server lives for the whole class, so each test's accounts get fresh emails. */
    private fun user(name: String) = loggedIn(name, "${name.lowercase()}${System.nanoTime()}@example.org")

    /**
     * Returns the blog_id of the new text-only post; anon "1" posts it anonymously, which the last
     * test uses.
     */
    private fun post(token: String, title: String, anon: String = "0") =
        call("posts/add-no-image", mapOf("title" to title, "blog_text" to "<p>Hello <b>world</b></p>", "hashtags" to "#travel #sea", "isAnon" to anon), token)
            .get("blog_id").asString

    /** A post with a cover image, sent as NewBlog does (multipart). */
    private fun postWithImage(token: String, title: String): String {
        // The placeholder drawable is read from the source tree by a relative path, so the tests
        // must run from the module directory.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("title", title).addFormDataPart("blog_text", "<p>Waves</p>")
            .addFormDataPart("hashtags", "#sea").addFormDataPart("isAnon", "0")
            .addFormDataPart("image", "cover.png", RequestBody.create(MediaType.parse("image/png"), File("src/main/res/drawable/blog_placeholder.png")))
            .build()
        // The user's token is sent in the authorization header of the multipart post.
        val request = Request.Builder().url(server.baseUrl() + "posts/add-new").header("authorization", token).post(body).build()
        // blog_id is read from the JSON reply.
        return OkHttpClient().newCall(request).execute().use { com.google.gson.JsonParser.parseString(it.body()!!.string()).asJsonObject }
            .get("blog_id").asString
    }

    private fun open(intent: Intent): ViewBlog {
        val blog = Robolectric.buildActivity(ViewBlog::class.java, intent).setup().get()
        // An empty title means the post has not loaded yet.
        idleUntil { text(blog, R.id.singlePostItemTitleView).isNotEmpty() }
        return blog
    }

    /**
     * The post to show is passed as the keyBlogID extra.
     */
    private fun open(id: String) = open(Intent(app, ViewBlog::class.java).putExtra("keyBlogID", id))

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /**
     * Returns null when no snackbar text view is in the window.
     */
    private fun snackbar(a: Activity) = a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun RecyclerView.laidOut() = apply {
        // A RecyclerView creates row views only when measured and laid out. This gives it a fixed
        // 1000 px width and up to 3000 px of height, so the rows checked here exist as children.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1000, measuredHeight)
    }

    /** Taps a row of the blog's menu sheet. */
    private fun menu(blog: ViewBlog, title: String) {
        click(blog, R.id.singlePostItemMenuView)
        // Idling commits the sheet so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = blog.supportFragmentManager.findFragmentByTag("More") as DialogFragment
        // The row is matched by its visible title; first throws when no row carries it, which
        // fails the test.
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.dialogMoreRecyclerView).laidOut()
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemMoreTextView).text == title }.performClick()
    }

    @Test
    fun aUserOpensABlogWithItsAuthorCountsImageAndRecentPosts() {
        val writer = user("Asha")
        post(writer, "Older post")
        val id = postWithImage(writer, "Sea trip")
        // A guest's view counts too, so with the next user's open the screen shows 2 views.
        call("posts/single/$id")  // a guest's view
        user("Ben")
        val blog = open(id)
        assertEquals("Sea trip", text(blog, R.id.singlePostItemTitleView))
        assertEquals("#sea", text(blog, R.id.singlePostItemTagView))
        assertEquals("Asha", text(blog, R.id.singlePostItemNameView))
        assertEquals("2 views", text(blog, R.id.itemBlogHoriViewsView))
        // The editor holds the stored body wrapped in a div.
        assertEquals("<div><p>Waves</p></div>", blog.findViewById<RichEditor>(R.id.singlePostItemBlogView).html)
        assertEquals(View.VISIBLE, blog.findViewById<View>(R.id.singlePostItemImageView).visibility)
        val recent = blog.findViewById<RecyclerView>(R.id.viewBlogRecentRecyclerView)
        // The recent list loads separately from the post itself.
        idleUntil { recent.adapter!!.itemCount >= 2 }
        // Newest first, so the image post comes before the older one.
        assertEquals(listOf("Sea trip", "Older post"), (0 until 2).map {
            recent.laidOut().getChildAt(it).findViewById<TextView>(R.id.itemBlogHoriTitleView).text.toString() })
        screenshot(blog, "viewblog-user")
    }

    @Test
    fun comingBackToABlogReloadsItsRecentPosts() {
        val id = post(user("Cleo"), "First light")
        // The controller is kept so the activity can be paused and resumed.
        val screen = Robolectric.buildActivity(ViewBlog::class.java, Intent(app, ViewBlog::class.java).putExtra("keyBlogID", id)).setup()
        val recent = screen.get().findViewById<RecyclerView>(R.id.viewBlogRecentRecyclerView)
        idleUntil { recent.adapter!!.itemCount > 0 }
        val shown = recent.adapter!!.itemCount
        recent.adapter!!.mustNotifyRows()
        // The reload after resuming must end with the same number of rows as before.
        screen.pause().resume()
        idleUntil { recent.adapter!!.itemCount == shown }
        assertEquals("First light", recent.laidOut().getChildAt(0).findViewById<TextView>(R.id.itemBlogHoriTitleView).text.toString())
    }

    @Test
    fun aGuestOpensBothDeepLinkFormsWithoutAToken() {
        val id = post(user("Asha"), "Deep link")
        // With the token gone and login-without-token set, the viewer is a guest.
        signedOut()
        prefs.saveLoginWithoutToken(true)
        // Both link shapes end with the blog id.
        for (url in listOf("https://myblogs.blogapp.example/myblog/api/v3/blog/$id", "https://project.blogapp.example/blog/$id")) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
            // The manifest must route each link to ViewBlog.
            assertEquals(ViewBlog::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
            // Naming the class makes the activity be built from this very link intent.
            val blog = open(link.setClassName(app, ViewBlog::class.java.name))
            assertEquals("Deep link", text(blog, R.id.singlePostItemTitleView))
            // A post without an image hides the image view.
            assertEquals(View.GONE, blog.findViewById<View>(R.id.singlePostItemImageView).visibility)
        }
        // as a guest nothing is liked, and the owner's menu is not offered
        val blog = open(id)
        // A guest has nothing liked.
        assertFalse(blog.findViewById<View>(R.id.singlePostLikeView).isSelected)
        menu(blog, "Report")
        shadowOf(Looper.getMainLooper()).idle()
        // Reporting as a guest raises the login sheet.
        assertTrue(blog.supportFragmentManager.findFragmentByTag("login") != null)
        screenshot(blog, "viewblog-guest")
    }

    @Test
    fun likeAndBookmarkAsAUserAndReplayedAfterAGuestLogsIn() {
        val id = post(user("Asha"), "Likeable")
        val ben = user("Ben")
        var blog = open(id)
        click(blog, R.id.singlePostLikeView)
        // The like view turns selected once the like has gone through.
        idleUntil { blog.findViewById<View>(R.id.singlePostLikeView).isSelected }
        assertEquals("You liked this blog", snackbar(blog))
        click(blog, R.id.singlePostBookmarkView)
        idleUntil { blog.findViewById<View>(R.id.singlePostBookmarkView).isSelected }
        // The server records the like and the bookmark for that user's token.
        assertEquals(1, call("posts/single/$id", token = ben).getAsJsonObject("blog").get("is_liked").asInt)
        assertEquals(1, call("posts/get/bookmark", token = ben).getAsJsonArray("blog").size())

        val cleo = "cleo${System.nanoTime()}@example.org"
        // A second account is registered without logging in, so it can log in from the prompt.
        register("Cleo", cleo, "password1")
        signedOut()
        // Dropping the saved prefs makes the next screen open as a guest.
        prefs.clearPreferences()
        prefs.saveLoginWithoutToken(true)
        blog = open(id)
        // As a guest, the like opens the login sheet instead.
        click(blog, R.id.singlePostLikeView)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = blog.supportFragmentManager.findFragmentByTag("login") as DialogFragment
        sheet.requireView().findViewById<EditText>(R.id.welcomeEmailView).setText(cleo)
        sheet.requireView().findViewById<EditText>(R.id.welcomePasswordView).setText("password1")
        // Logging in from the sheet replays the pending like, so the like turns selected without
        // another tap.
        sheet.requireView().findViewById<View>(R.id.welcomeSubmitView).performClick()
        idleUntil { blog.findViewById<View>(R.id.singlePostLikeView).isSelected }
        // Two likes: the first user's and the one replayed after login.
        assertEquals(2, call("posts/single/$id").getAsJsonObject("blog").get("total_likes").asInt)
    }

    @Test
    fun aTurnWhileTheMenuIsOpenClosesItInsteadOfCrashing() {
        val id = post(user("Tia"), "Turn around")
        val screen = Robolectric.buildActivity(ViewBlog::class.java, Intent(app, ViewBlog::class.java).putExtra("keyBlogID", id)).setup()
        idleUntil { text(screen.get(), R.id.singlePostItemTitleView).isNotEmpty() }
        click(screen.get(), R.id.singlePostItemMenuView)
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating the activity with the sheet shown acts as a rotation; the test passes if the
        // sheet is gone and nothing throws.
        screen.recreate()
        idleUntil { screen.get().supportFragmentManager.findFragmentByTag("More") == null }
    }

    @Test
    fun aReportChosenInTheSheetReachesTheServer() {
        val asha = user("Asha")
        val id = post(asha, "Spam")
        user("Ben")
        val blog = open(id)
        menu(blog, "Report")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = blog.supportFragmentManager.findFragmentByTag("Report Sheet") as DialogFragment
        // Clicking the radio button submits the report.
        sheet.requireView().findViewById<View>(R.id.adsReportRadio).performClick()
        idleUntil { snackbar(blog) != null }
        assertEquals("Thanks for reporting, we will look into it", snackbar(blog))
        // A successful report leaves the post open.
        assertFalse(blog.isFinishing)
    }

    @Test
    fun aReportOfABlogRemovedMeanwhileClosesTheScreen() {
        val asha = user("Asha")
        val id = post(asha, "Gone soon")
        user("Ben")
        val blog = open(id)
        // The post is removed after the screen loaded it, so only the report finds it gone.
        call("posts/remove/$id", token = asha)
        menu(blog, "Report")
        shadowOf(Looper.getMainLooper()).idle()
        (blog.supportFragmentManager.findFragmentByTag("Report Sheet") as DialogFragment)
            .requireView().findViewById<View>(R.id.otherReportRadio).performClick()
        // The server's not-found answer closes the screen, and the snackbar shows why.
        idleUntil { blog.isFinishing }
        assertEquals("Blog not found", snackbar(blog))
    }

    @Test
    fun shareSendsTheLinkAndTheImageAndViewOnWebOpensTheBlogPage() {
        val asha = user("Asha")
        val id = postWithImage(asha, "Share me")
        val blog = open(id)
        click(blog, R.id.singlePostShareView)
        var chooser: Intent? = null
        // Polls until an intent has been started and keeps it.
        idleUntil { nextStarted()?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the share intent, which carries both the text and the image.
        val share = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Hey! check out this blog in MyBlog about Share me : https://project.blogapp.example/blog/$id", share.getStringExtra(Intent.EXTRA_TEXT))
        val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image is shared as a content URI for blog.png in the external cache.
        assertEquals("content://com.example.myblog/external_cache/blog.png", image.toString())
        // The image was written to that file before sharing.
        assertTrue(File(app.externalCacheDir, "blog.png").length() > 0)

        // View on web opens the same address that the share text gives.
        menu(blog, "View on web")
        val web = nextStarted()
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://project.blogapp.example/blog/$id", web.dataString)
    }

    @Test
    fun translateShowsOnlyWhenConfiguredThenAsksTheLanguageOnceSaved() {
        val id = post(user("Asha"), "Hola")
        // With no served value, the translate control stays hidden.
        assertEquals(View.GONE, open(id).findViewById<View>(R.id.viewBlogTranslateView).visibility)

        FirebaseRemoteConfig.setServedValue("translator_on_api", "true")
        val blog = open(id)
        click(blog, R.id.viewBlogTranslateView)
        // Confirming the first dialog leads to the language choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val languages = ShadowAlertDialog.getLatestAlertDialog()
        val spinner = languages.findViewById<Spinner>(R.id.translateAuthCompleteTextView)
        // The spinner's first entry is a prompt, not a language.
        assertEquals("Select your language", spinner.adapter.getItem(0))
        languages.findViewById<View>(R.id.dialogWarningOkBtn).performClick()
        // Pressing OK while the prompt is still selected is refused.
        assertEquals("Please select a language", lastToast())
        // Index 2 is the language that is saved as "hi" below.
        spinner.setSelection(2)
        // Tapping this layout before OK saves the choice, which the second open relies on.
        languages.findViewById<View>(R.id.languageSaveLayout).performClick()
        languages.findViewById<View>(R.id.dialogWarningOkBtn).performClick()
        assertEquals("hi", prefs.getString("keyTranslatorSavedLanguage"))
        // The control hides once the post is translated.
        idleUntil { blog.findViewById<View>(R.id.viewBlogTranslateView).visibility == View.GONE }
        // The title stays as posted.
        assertEquals("Hola", text(blog, R.id.singlePostItemTitleView))

        // the saved language is used without asking again
        val again = open(id)
        click(again, R.id.viewBlogTranslateView)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No spinner in the latest dialog means the saved language was used without asking.
        assertNull(ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.translateAuthCompleteTextView))
        idleUntil { again.findViewById<View>(R.id.viewBlogTranslateView).visibility == View.GONE }
    }

    @Test
    fun theOwnerEditsOrDeletesFromTheMenu() {
        val id = post(user("Asha"), "Mine")
        val blog = open(id)
        menu(blog, "Edit")
        // The owner's Edit row opens NewBlog for this post.
        val edit = nextStarted()
        assertEquals(NewBlog::class.java.name, edit.component!!.className)
        assertEquals(id, edit.getStringExtra("keyBlogID"))
        assertEquals(111, edit.getIntExtra("keyFrom", 0))

        menu(blog, "Delete")
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Do you want to remove your blog?", shadowOf(ask).message)
        // In this dialog the negative button is the one that removes the blog.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { blog.isFinishing }
        assertEquals("Blog removed", lastToast())
        // The server no longer finds the post.
        assertEquals("Blog not found", call("posts/single/$id").get("message").asString)
    }

    @Test
    fun theAuthorCommentsAwardsAndLinksOpenFromTheBlog() {
        val asha = user("Asha")
        val id = post(asha, "Links")
        // anon "1" makes the second post anonymous.
        val secret = post(asha, "Secret", anon = "1")
        // Read while the author is logged in, before the next user replaces it.
        val ashaUid = prefs.getString("userUID")
        var blog = open(id)
        click(blog, R.id.singlePostItemNameView)
        // The author tapping their own name lands on MyProfile.
        assertEquals(MyProfile::class.java.name, nextStarted().component!!.className)

        user("Ben")
        blog = open(id)
        click(blog, R.id.singlePostItemProfileView)
        val profile = nextStarted()
        // Another user tapping the author opens UserProfile with the author's uid.
        assertEquals(UserProfile::class.java.name, profile.component!!.className)
        assertEquals(ashaUid, profile.getStringExtra("uid"))
        click(blog, R.id.singlePostCommentView)
        // The comment button passes the post id on.
        assertEquals(id, nextStarted().getStringExtra("keyBlogID"))
        click(blog, R.id.singlePostAwardView)
        shadowOf(Looper.getMainLooper()).idle()
        // The award button shows an AwardSheet under the tag Awards.
        assertTrue(blog.supportFragmentManager.findFragmentByTag("Awards") is AwardSheet)

        // a link tapped in the body, as the editor reports it
        val editor = blog.findViewById<RichEditor>(R.id.singlePostItemBlogView)
        // Calls the editor's WebViewClient directly, as when a tapped link would load in the body;
        // the screen opens it as a view intent instead.
        shadowOf(editor).webViewClient.shouldOverrideUrlLoading(editor, "https://example.org/page")
        assertEquals("https://example.org/page", nextStarted().dataString)
        // A "mail:" link is rewritten to a "mailto:" URI before it is opened.
        shadowOf(editor).webViewClient.shouldOverrideUrlLoading(editor, "mail:asha@example.org")
        assertEquals("mailto:asha@example.org", nextStarted().dataString)

        val anonymous = open(secret)
        // Anonymous posts hide the author's name.
        assertEquals("Anonymous", text(anonymous, R.id.singlePostItemNameView))
        click(anonymous, R.id.singlePostItemNameView)
        assertEquals("This blog is anonymous", lastToast())
        // Tapping the name only toasts; no activity is started.
        assertNull(nextStarted())
    }
}
