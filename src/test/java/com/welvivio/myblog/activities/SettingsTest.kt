/*
 * Drives the Settings screen with a user logged in through AppTest and checks the results in three
 * places: saved preferences, the server's profile answer, and what MyProfile then shows. open
 * blanks the saved name and waits for the screen's own profile load, so each test starts from a
 * settled form. pick walks a real image choice end to end. The Settings click launches
 * ImagePickerActivity, its content request is answered with a freshly written PNG, and the
 * picker's cropped result is handed back to Settings. colorAt and imageSize then read the uploaded
 * pictures back, from the rendered screen and from their URLs.
 */
package com.welvivio.myblog.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.material.textfield.TextInputLayout
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest : AppTest() {

    /** Opens Settings and waits for its profile load, which would otherwise race a later save. */
    private fun open(): Settings {
        // Blanking the saved name means the wait below holds only once the load has filled the
        // field, not because an old value was already there.
        prefs.saveString("userName", "")
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        idleUntil { settings.findViewById<EditText>(R.id.settingsUserNameET).text.isNotEmpty() }
        return settings
    }

    /** Picks a PNG of the given size through the picker stand-in, as a user would, and hands its result back. */
    private fun pick(settings: Settings, clicked: Int, width: Int, height: Int, color: Int) {
        settings.findViewById<View>(clicked).performClick()
        // The click must have launched the picker for a result; its intent is kept so the answer
        // can be routed back to that same request.
        val toPicker = shadowOf(settings).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, toPicker.intent.component!!.className)
        // Running the picker's own activity lets it issue its content request, which is answered
        // below in place of a file chooser.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker.intent).setup().get()
        val ask = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, ask.intent.action)
        // The size is part of the name, so the profile pick and the cover pick write separate
        // files.
        val png = File(app.filesDir, "pick-${width}x$height.png")
        png.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Handing the file URI to the picker lets it crop the image and finish with its own
        // result, which the finishing check confirms.
        shadowOf(picker).receiveResult(ask.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        assertTrue(picker.isFinishing)
        // Forwards the picker's result code and data to Settings, as the framework would when the
        // picker closes.
        shadowOf(settings).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** True if the screen opened the picker (and not only, say, the permission request). */
    private fun pickerOpened(settings: Settings) =
        generateSequence { shadowOf(settings).nextStartedActivity }.any { it.component?.className == ImagePickerActivity::class.java.name }

    /**
     * Fetches the image at url over HTTP and decodes it, so the test sees the size the server
     * stored rather than the size a view scaled it to.
     */
    private fun imageSize(url: String): Pair<Int, Int> {
        val bytes = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.bytes() }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        return bitmap.width to bitmap.height
    }

    /** The colour the user sees at the centre of a view, with its JPEG noise rounded off. */
    private fun Activity.colorAt(id: Int): Int {
        val root = window.decorView
        // The whole window is drawn, so the sample is what is on screen after any overlap, not
        // only the view's own content.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val view = findViewById<View>(id)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // getLocationInWindow gives the view's top-left corner in window pixels; adding half its
        // width and half its height lands on its centre.
        val pixel = screen.getPixel(at[0] + view.width / 2, at[1] + view.height / 2)
        // Each channel becomes 0 below 128 and 255 from 128 up. A decoded pixel of (250, 3, 5)
        // turns into (255, 0, 0), which equals Color.RED.
        return Color.rgb(Color.red(pixel) / 128 * 255, Color.green(pixel) / 128 * 255, Color.blue(pixel) / 128 * 255)
    }

    @Test
    fun nameAndBioAreSavedAndMyProfileShowsThem() {
        val token = loggedIn("Cara", "cara@example.org")
        val settings = open()
        settings.findViewById<EditText>(R.id.settingsUserNameET).setText("Cara Lind")
        settings.findViewById<TextInputLayout>(R.id.settingsUserBioET).editText!!.setText("Writes about rivers")
        settings.findViewById<View>(R.id.settingsSaveBtn).performClick()
        // Saving runs in the background; the screen finishing marks the end of the save.
        idleUntil { settings.isFinishing }
        assertEquals("Cara Lind", prefs.getString("userName"))
        assertEquals("Writes about rivers", prefs.getString("userBio"))
        // The server's copy is checked separately, since the prefs alone would not show that the
        // update reached it.
        val user = call("profile/", token = token).getAsJsonObject("user")
        assertEquals("Cara Lind", user.get("name").asString)
        // MyProfile is built after the save, so it reads the saved values when it is created.
        val profile = Robolectric.buildActivity(MyProfile::class.java).setup().get()
        assertEquals("Cara Lind", profile.findViewById<TextView>(R.id.profileNameView).text.toString())
        assertEquals("Writes about rivers", profile.findViewById<TextView>(R.id.profileBioView).text.toString())
    }

    @Test
    fun aPickedPictureAndCoverAreUploadedAndShowOnTheProfile() {
        val token = loggedIn("Dev", "dev@example.org")
        // Picking needs the camera permission; without it the screen asks for the permission and
        // opens no picker, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")  // as Android has it
        val settings = open()
        // A square crop of 300x200 keeps the shorter side, giving the 200x200 checked below.
        pick(settings, R.id.changeProfileTextView, 300, 200, Color.RED)   // cropped square by the profile picker
        // Uploads run in the background, so the server's profile_pic is polled until the picture
        // is stored.
        idleUntil { call("profile/", token = token).getAsJsonObject("user").get("profile_pic").asString.isNotEmpty() }
        // A 2:1 crop of 300x300 keeps the full width and half of it in height, giving 300x150.
        pick(settings, R.id.changeCoverTextView, 300, 300, Color.BLUE)    // cropped 2:1 by the cover picker
        idleUntil { call("profile/", token = token).getAsJsonObject("user").get("cover_pic").asString.isNotEmpty() }
        screenshot(settings, "settings-images")
        val profile = Robolectric.buildActivity(MyProfile::class.java).setup().get()
        // Both images load asynchronously, so the colours are polled until the red picture and the
        // blue cover are both drawn.
        idleUntil { profile.colorAt(R.id.profileImageView) == Color.RED && profile.colorAt(R.id.profileCoverView) == Color.BLUE }
        // The URLs come from prefs, so this also checks that Settings saved the uploaded
        // addresses.
        assertEquals(200 to 200, imageSize(prefs.getString("userImage")))
        assertEquals(300 to 150, imageSize(prefs.getString("userCover")))
        screenshot(profile, "my-profile-images")
    }

    @Test
    fun banCameraPermissionAndPickerOutcomes() {
        loggedIn("Eli", "eli@example.org")
        val settings = open()
        // a banned user can change nothing
        prefs.saveBoolean("keyIsUserBanned", true)
        // The ban flag is set after the screen opened, so these checks show that it is read at
        // click time.
        settings.findViewById<View>(R.id.changeProfileTextView).performClick()
        assertEquals("You are banned you can not change your profile picture", lastToast())
        settings.findViewById<View>(R.id.settingsSaveBtn).performClick()
        assertEquals("You are banned you can not save your profile", lastToast())
        // Neither refused click may have started the picker.
        assertFalse(pickerOpened(settings))
        prefs.saveBoolean("keyIsUserBanned", false)
        // without the permission: the button and the cover both ask for it, and no picker opens
        settings.findViewById<View>(R.id.settingsPermissionBtn).performClick()
        // The permission button asks for the camera with request code 100.
        assertEquals(100, shadowOf(settings).lastRequestedPermission.requestCode)
        settings.findViewById<View>(R.id.changeCoverTextView).performClick()
        // The cover click asks with the same code; 0x64 is 100.
        assertEquals(0x64, shadowOf(settings).lastRequestedPermission.requestCode)
        // No started activity is the picker, so the cover click only requested the permission.
        assertFalse(pickerOpened(settings))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        settings.findViewById<View>(R.id.settingsPermissionBtn).performClick()
        // Once the permission is granted, the same button only confirms it.
        assertEquals("Your camera permissions are good", lastToast())
        // a cancelled or failed pick, and empty fields
        for ((result, message) in listOf(Activity.RESULT_CANCELED to "Task Cancelled", ImagePicker.RESULT_ERROR to "Unknown Error!")) {
            // With the permission granted, this click launches the picker; the result below is
            // addressed by an intent naming the picker component.
            settings.findViewById<View>(R.id.changeProfileTextView).performClick()
            // Null data with a cancel or error code is the failure case, and each code has its own
            // toast.
            shadowOf(settings).receiveResult(Intent(settings, ImagePickerActivity::class.java), result, null)
            assertEquals(message, lastToast())
        }
        // Clearing only the name is enough to fail the check that needs both name and bio.
        settings.findViewById<EditText>(R.id.settingsUserNameET).setText("")
        settings.findViewById<View>(R.id.settingsSaveBtn).performClick()
        assertEquals("Please fill Name and Bio", lastToast())
        // A failed field check leaves the screen open.
        assertFalse(settings.isFinishing)
    }
}
