/*
 * Exercises the NewBlog activity end to end. It is opened blank, or with keyBlogID and keyFrom
 * extras to edit an existing blog, then filled through the title, tag and rich-editor views.
 * Publishing goes through PreviewBlogActivity, whose result the helpers relay back by hand. Images
 * come through the image picker library's activity, which the helpers also build and answer
 * themselves with a PNG written to the cache. Order matters in each flow: the camera permission is
 * granted before a picker click, the picker or preview result is delivered before any waiting, and
 * the test idles until the activity finishes before it reads the server.
 */
package com.welvivio.myblog.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.material.textfield.TextInputLayout
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import com.welvivio.myblog.sheets.AddLinkSheet
import jp.wasabeef.richeditor.RichEditor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * NewBlog: writing, previewing and publishing a blog, editing one's own, the editor's tools, the
 * add-link sheet, images in the text and the cover picked through the image picker.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewBlogTest : AppTest() {

    /**
     * With the default intent a new blog is written. An intent carrying keyBlogID opens that blog
     * for editing, and its fields arrive asynchronously.
     */
    private fun open(intent: Intent = Intent(app, NewBlog::class.java)): NewBlog =
        Robolectric.buildActivity(NewBlog::class.java, intent).setup().get()

    private fun NewBlog.editor() = findViewById<RichEditor>(R.id.new_answer_view)

    /**
     * Sets all three inputs directly, with no key events. Assigning the editor's html replaces its
     * whole content, so each call starts from a clean body.
     */
    private fun NewBlog.write(title: String, tags: String, html: String) {
        findViewById<EditText>(R.id.newBlogTitleView).setText(title)
        findViewById<TextInputLayout>(R.id.newBlogTagView).editText!!.setText(tags)
        editor().html = html
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** A PNG the system picker hands over, as a file Uri. */
    private fun png(width: Int, height: Int): Uri {
        // The file name depends only on the width, so two pictures of the same width overwrite the
        // same file.
        val file = File(app.cacheDir, "photo-$width.png")
        // A solid PNG at quality 100 is a real decodable image, which the picker can crop and
        // compress.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Runs the picker the activity started: the stand-in asks the system picker (answered here with
     * [picked], or a cancel when null), and its result goes back to the activity; returns that result.
     */
    private fun pick(activity: Activity, picked: Uri? = png(400, 400)): Intent? {
        // Must be called right after the click that launched the picker, because it takes the next
        // request for a result the activity started.
        val request = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, request.intent).setup().get()
        // The picker launches the system content chooser, checked to be GET_CONTENT, and that
        // chooser's answer is fed straight into the picker.
        val system = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.action)
        // A null Uri becomes RESULT_CANCELED with no data, which drives the picker's cancel path.
        shadowOf(picker).receiveResult(system.intent, if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            picked?.let { Intent().setData(it) })
        // Relays whatever code and intent the picker set, the way Android delivers them once the
        // picker finishes.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return shadowOf(picker).resultIntent
    }

    /** Publish opens the preview, whose publish button answers with the anonymity choice. */
    private fun publish(blog: NewBlog, anonymous: Boolean = false): PreviewBlogActivity {
        blog.click(R.id.newPostPublishBtn)
        // The preview is started for a result, and nothing is published until that result is
        // relayed back to the blog below.
        val request = shadowOf(blog).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(PreviewBlogActivity::class.java, request.intent).setup().get()
        // The toggle must be clicked before the preview's publish button, so that the returned
        // intent carries the anonymous choice.
        if (anonymous) preview.click(R.id.singlePostItemAnonToggleLayout)
        preview.click(R.id.newPostPublishBtn)
        shadowOf(blog).receiveResult(request.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        return preview
    }

    /**
     * Takes the first entry of page 1 of the user's own posts. Each test publishes at most one new
     * post per account, so this is the one just published.
     */
    private fun myFirstPost(token: String) = call("posts/owned/1", token = token).getAsJsonArray("blog")[0].asJsonObject

    private fun post(id: String, token: String) = call("posts/single/$id", token = token).getAsJsonObject("blog")

    @Test
    fun aNewBlogWithACoverIsPublishedFromTheAddButton() {
        val token = loggedIn("Asha", "asha@example.org")
        // Starts from MainActivity's add button, so the NewBlog intent is the one the app itself
        // builds.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().click(R.id.bottomAddPost)
        val blog = open(nextStarted())
        // Without CAMERA granted, the click asks for the permission instead of starting the
        // picker, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        blog.click(R.id.newPostAddImageBtn)
        pick(blog)
        blog.write("First light", "morning", "<p>The sun came up.</p>")
        screenshot(blog, "newblog-1-written")
        val preview = publish(blog)
        assertEquals("First light", preview.findViewById<TextView>(R.id.singlePostItemTitleView).text)
        assertEquals("morning", preview.findViewById<TextView>(R.id.singlePostItemTagView).text)
        screenshot(preview, "newblog-2-preview")
        // Publishing is asynchronous; the activity finishing marks the point where the server has
        // answered.
        idleUntil { blog.isFinishing }
        assertEquals("Your blog is published", lastToast())
        val post = myFirstPost(token)
        assertEquals("First light", post["title"].asString)
        assertEquals("<p>The sun came up.</p>", post["blog_text"].asString)
        assertEquals("morning", post["hashtags"].asString)
        // "0" is the non-anonymous value, because publish was called without the toggle.
        assertEquals("0", post["anon"].asString)
        assertTrue(post["blog_image"].asString.startsWith(server.baseUrl() + "images/"))
    }

    @Test
    fun emptyFieldsAreRefusedAndWithoutACoverTheBlogGoesWithoutImage() {
        val token = loggedIn("Ben", "ben@example.org")
        val blog = open()
        // Each case leaves exactly one field empty, and a tag of a single space still counts as
        // missing.
        for ((fields, refusal) in listOf(
            Triple("", "tag", "<p>x</p>") to "Please add a title",
            Triple("Title", " ", "<p>x</p>") to "Please add hashtags",
            Triple("Title", "tag", "") to "Please write your blog")) {
            blog.write(fields.first, fields.second, fields.third)
            blog.click(R.id.newPostPublishBtn)
            assertEquals(refusal, lastToast())
            // The refusal must come before the preview is started, so no request for a result
            // exists.
            assertNull(shadowOf(blog).nextStartedActivityForResult)
        }
        blog.write("Quiet", "notes", "<p>No picture here.</p>")
        publish(blog, anonymous = true)
        idleUntil { blog.isFinishing }
        val post = myFirstPost(token)
        // With no cover picked, the server stores the text "no image" in blog_image, and the
        // toggle click is stored as "1".
        assertEquals("no image", post["blog_image"].asString)
        assertEquals("1", post["anon"].asString)
    }

    @Test
    fun anOwnBlogIsLoadedIntoTheEditorAndUpdated() {
        val token = loggedIn("Cara", "cara@example.org")
        val id = call("posts/add-no-image", mapOf("title" to "Old title", "blog_text" to "<p>Old text</p>",
            "hashtags" to "old", "isAnon" to "0"), token)["blog_id"].asString
        // keyFrom 111 together with keyBlogID puts the screen in edit mode, which loads the blog
        // from the server and sets the top bar to "Edit Blog".
        val blog = open(Intent(app, NewBlog::class.java).putExtra("keyBlogID", id).putExtra("keyFrom", 111))
        val title = blog.findViewById<EditText>(R.id.newBlogTitleView)
        idleUntil { title.text.toString() == "Old title" }
        assertEquals("Edit Blog", blog.findViewById<TextView>(R.id.topBarTitleTextView).text)
        assertEquals("old", blog.findViewById<TextInputLayout>(R.id.newBlogTagView).editText!!.text.toString())
        assertEquals("<p>Old text</p>", blog.editor().html)
        title.setText("New title")
        publish(blog)
        idleUntil { blog.isFinishing }
        assertEquals("Your blog is updated", lastToast())
        assertEquals("New title", post(id, token)["title"].asString)
        // An update without a new cover leaves blog_image at "no image".
        assertEquals("no image", post(id, token)["blog_image"].asString)
    }

    @Test
    fun aNewCoverGoesWithTheUpdateAndAMissingBlogIsReported() {
        val token = loggedIn("Dev", "dev@example.org")
        val id = call("posts/add-no-image", mapOf("title" to "Plain", "blog_text" to "<p>Text</p>",
            "hashtags" to "tag", "isAnon" to "0"), token)["blog_id"].asString
        val blog = open(Intent(app, NewBlog::class.java).putExtra("keyBlogID", id).putExtra("keyFrom", 111))
        // Waiting for the editor's html ensures the loaded blog is in place before the cover is
        // picked, so publish sends an update rather than a blank blog.
        idleUntil { blog.editor().html == "<p>Text</p>" }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        blog.click(R.id.newPostAddImageBtn)
        pick(blog)
        publish(blog)
        idleUntil { blog.isFinishing }
        assertTrue(post(id, token)["blog_image"].asString.startsWith(server.baseUrl() + "images/"))
        assertEquals("Plain", post(id, token)["title"].asString)

        // An id the server does not know ends in the "Blog not found" toast.
        open(Intent(app, NewBlog::class.java).putExtra("keyBlogID", "gone").putExtra("keyFrom", 111))
        idleUntil { lastToast() == "Blog not found" }
    }

    @Test
    fun theToolsFormatTheTextAndLinksAndImagesGoIntoIt() {
        loggedIn("Eli", "eli@example.org")
        val blog = open()
        val editor = blog.editor()
        // Once the editor page has loaded, each tool runs its command in it at once.
        shadowOf(editor).webViewClient.onPageFinished(editor, "file:///android_asset/editor.html")
        mapOf(R.id.actionUndo to "RE.undo();", R.id.actionRedo to "RE.redo();", R.id.actionBold to "RE.setBold();",
            R.id.actionItalic to "RE.setItalic();", R.id.actionStrikethrough to "RE.setStrikeThrough();",
            R.id.actionUnderline to "RE.setUnderline();", R.id.action_heading1 to "RE.setHeading(1);",
            R.id.action_heading2 to "RE.setHeading(2);", R.id.actionInsertBullets to "RE.setBullets();",
            R.id.actionInsertNumbers to "RE.setNumbers();", R.id.action_blockquote to "RE.setBlockquote();"
        ).forEach { (id, script) ->
            blog.click(id)
            // lastEvaluatedJavascript keeps only the most recent script, so each check must
            // directly follow its own click.
            assertEquals(script, shadowOf(editor).lastEvaluatedJavascript)
        }
        // Existing text shows that the link is appended after the current html rather than
        // replacing it.
        editor.html = "<p>Read </p>"
        blog.click(R.id.action_insert_link)
        val sheet = showingLinkSheet(blog)
        sheet.view!!.findViewById<EditText>(R.id.addLinkText).setText("this")
        sheet.view!!.findViewById<EditText>(R.id.addLinkUrl).setText("https://example.org/page")
        sheet.view!!.findViewById<View>(R.id.addLinkAddBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Adding a valid link dismisses the sheet, so it can no longer be found by its tag.
        assertNull(blog.supportFragmentManager.findFragmentByTag("add_link"))
        assertEquals("<p>Read </p><a href='https://example.org/page'>this</a>", editor.html)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        blog.click(R.id.action_addImage)
        pick(blog)
        idleUntil { editor.html.contains("<img") }
        // The image tag comes after the link and points at an upload on the test server; \w+
        // matches the generated image id.
        assertTrue(editor.html.matches(Regex(".*</a><img src=\"${server.baseUrl()}images/\\w+\" alt=\"image\" />")))
    }

    private fun showingLinkSheet(blog: NewBlog): AddLinkSheet {
        // Idling lets the sheet's fragment transaction commit so that the lookup by "add_link"
        // finds it.
        shadowOf(Looper.getMainLooper()).idle()
        return blog.supportFragmentManager.findFragmentByTag("add_link") as AddLinkSheet
    }

    @Test
    fun theLinkSheetRefusesEmptyFieldsAndBadUrlsAndCancelCloses() {
        loggedIn("Fay", "fay@example.org")
        val blog = open()
        blog.click(R.id.action_insert_link)
        val sheet = showingLinkSheet(blog)
        val text = sheet.view!!.findViewById<EditText>(R.id.addLinkText)
        val url = sheet.view!!.findViewById<EditText>(R.id.addLinkUrl)
        // Both empty-field cases share one message and a non-URL gets another. No case may write
        // into the editor, which the check after the loop confirms.
        for ((fields, refusal) in listOf(("" to "https://example.org") to "Please fill both fields",
            ("here" to "") to "Please fill both fields", ("here" to "not a url") to "Url is not valid")) {
            text.setText(fields.first)
            url.setText(fields.second)
            sheet.view!!.findViewById<View>(R.id.addLinkAddBtn).performClick()
            assertEquals(refusal, lastToast())
        }
        assertEquals("", blog.editor().html)
        sheet.view!!.findViewById<View>(R.id.addLinkClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(blog.supportFragmentManager.findFragmentByTag("add_link"))
        assertEquals("", blog.editor().html)
    }

    @Test
    fun anImageTakenOutOfTheTextIsRemovedFromTheServerAtPublish() {
        loggedIn("Gus", "gus@example.org")
        val blog = open()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Two images are inserted one after the other, and their server ids are collected in
        // order.
        val ids = (1..2).map {
            blog.click(R.id.action_addImage)
            pick(blog)
            // Waits until the it-th image tag is present, then takes the last match, which is the
            // id just added.
            idleUntil { Regex("images/(\\w+)").findAll(blog.editor().html).count() == it }
            Regex("images/(\\w+)").findAll(blog.editor().html).last().groupValues[1]
        }
        val html = blog.editor().html
        // Keeps the html from the second "<img" onward, so only the first image leaves the text.
        // For "<img A/><img B/>" the first index is 0, the search restarts at 1 and finds B, and
        // the text becomes "<img B/>".
        blog.write("Pictures", "photos", html.substring(html.indexOf("<img", html.indexOf("<img") + 1)))
        publish(blog)
        val status = { id: String ->
            OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "images/" + id).build()).execute().use { it.code() }
        }
        // After publish the server drops images the text no longer uses: the removed first id
        // answers 404 and the kept second one answers 200.
        idleUntil { blog.isFinishing && status(ids[0]) == 404 }
        assertEquals(200, status(ids[1]))
    }

    @Test
    fun thePickerAsksForTheCameraFirstAndHandsBackA2To1Jpeg() {
        loggedIn("Hal", "hal@example.org")
        val blog = open()
        blog.click(R.id.newPostAddImageBtn)
        // On the first click the permission is not yet granted, so the activity asks for CAMERA
        // alone.
        val asked = shadowOf(blog).lastRequestedPermission
        assertEquals(0x64, asked.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The system's permission dialog is the only screen started; the picker is not.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(blog).nextStartedActivityForResult.intent.action)
        // The permission dialog was the only screen started; the picker was not.
        assertNull(shadowOf(blog).nextStartedActivityForResult)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        blog.click(R.id.newPostAddImageBtn)
        // Once the permission is granted, the same click starts the picker activity.
        assertEquals(ImagePickerActivity::class.java.name,
            shadowOf(blog).peekNextStartedActivityForResult().intent.component!!.className)
        // A 400 by 400 PNG comes back as a 400 by 200 JPEG, so the picker crops to 2:1, converts
        // the format and keeps the file within 512 KB.
        val file = File(pick(blog, png(400, 400))!!.data!!.path!!)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        assertEquals(listOf(400, 200, "image/jpeg"), listOf(bounds.outWidth, bounds.outHeight, bounds.outMimeType))
        assertTrue(file.length() <= 512 * 1024)

        blog.click(R.id.newPostAddImageBtn)
        // A cancelled pick ends in the "Task Cancelled" toast and nothing else.
        pick(blog, null)
        assertEquals("Task Cancelled", lastToast())
        blog.click(R.id.newPostAddImageBtn)
        // A text file handed over as the picked Uri cannot be decoded, which gives the read-error
        // toast.
        pick(blog, Uri.fromFile(File(app.cacheDir, "notes.txt").apply { writeText("not a picture") }))
        assertEquals("Could not read the picked image: The picked file is not an image", lastToast())
    }
}
