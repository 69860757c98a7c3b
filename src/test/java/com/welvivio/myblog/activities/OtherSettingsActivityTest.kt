/*
 * Covers the settings screen: feedback, theme, translation language, cache clearing, the privacy
 * policy and donating. Each is opened by a click and completed inside a dialog or sheet. A theme
 * choice is saved in prefs and applied as AppCompat's default night mode, which recreates the
 * screen, so the theme test reads the current activity from its controller after each choice.
 * Outcomes are checked through toasts, whether dialogs are showing, saved preferences and the next
 * started activity.
 */
package com.welvivio.myblog.activities

import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.textfield.TextInputLayout
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.R
import com.welvivio.myblog.SplashScreen
import com.welvivio.myblog.sheets.ThemeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtherSettingsActivityTest : AppTest() {

    private fun open() = Robolectric.buildActivity(OtherSettingsActivity::class.java).setup().get()

    private fun OtherSettingsActivity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun feedbackIsSentWithTheUsersName() {
        loggedIn("Ida", "ida@example.org")
        val settings = open()
        settings.click(R.id.settingsFeedbackBtn)
        val dialog = ShadowDialog.getLatestDialog()
        // Submitting with no text gives a refusal, and the dialog stays open for the second try.
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        assertEquals("Please enter your feedback", lastToast())
        dialog.findViewById<TextInputLayout>(R.id.feedbackTextInputLayout).editText!!.setText("Dark mode is lovely")
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        idleUntil { lastToast() == "Thanks for your feedback" }
        // A successful send closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun eachThemeIsSavedAppliedAndRestoredByTheSplash() {
        // A new night mode recreates every activity AppCompat knows of; forget those left by earlier tests.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        // The controller is kept rather than the activity, because each night-mode change replaces
        // the activity and get() returns the current one.
        val screen = Robolectric.buildActivity(OtherSettingsActivity::class.java).setup()
        assertEquals("System matched theme", screen.get().findViewById<TextView>(R.id.settingsThemeBtn).text.toString())
        // The list runs through every mode, with each label expected after its pick, and ends on
        // Light after System, so LIGHT is the saved theme the splash must restore.
        val choices = listOf(
            Triple(R.id.darkThemeRadio, ThemeType.DARK, AppCompatDelegate.MODE_NIGHT_YES) to "Dark theme",
            Triple(R.id.lightThemeRadio, ThemeType.LIGHT, AppCompatDelegate.MODE_NIGHT_NO) to "Light theme",
            Triple(R.id.systemThemeRadio, ThemeType.SYSTEM, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) to "System matched theme",
            Triple(R.id.lightThemeRadio, ThemeType.LIGHT, AppCompatDelegate.MODE_NIGHT_NO) to "Light theme")
        for ((choice, label) in choices) {
            val (radio, theme, mode) = choice
            screen.get().click(R.id.settingsThemeBtn)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The sheet exists only after idling commits its transaction; the non-null assertion
            // fails loudly if it was never shown.
            val sheet = screen.get().supportFragmentManager.findFragmentByTag("ChangeTheme")!!
            sheet.requireView().findViewById<View>(radio).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()   // a new night mode recreates the screen
            assertEquals(theme, prefs.theme)
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            assertEquals(label, screen.get().findViewById<TextView>(R.id.settingsThemeBtn).text.toString())
            // Picking a radio button dismisses the sheet.
            assertNull(screen.get().supportFragmentManager.findFragmentByTag("ChangeTheme"))
        }
        // Resetting to FOLLOW_SYSTEM first means the NO mode read afterwards can only come from
        // the splash applying the saved theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Light theme", open().findViewById<TextView>(R.id.settingsThemeBtn).text.toString())
    }

    @Test
    fun aTranslationLanguageIsChosenFromTheAssetList() {
        val settings = open()
        settings.click(R.id.settingsTranslationBtn)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val spinner = dialog.findViewById<Spinner>(R.id.translateAuthCompleteTextView)
        // Eleven entries: the prompt at index 0, then the languages.
        assertEquals(11, spinner.adapter.count)
        assertEquals("Select your language", spinner.adapter.getItem(0))
        dialog.findViewById<View>(R.id.dialogWarningOkBtn).performClick()
        assertEquals("Please select a language", lastToast())
        // OK with the prompt still selected is refused, and the dialog stays open.
        assertTrue(dialog.isShowing)
        spinner.setSelection(3)
        assertEquals("Spanish", spinner.selectedItem)
        dialog.findViewById<View>(R.id.dialogWarningOkBtn).performClick()
        assertEquals("Translation language changed", lastToast())
        // Selecting index 3, Spanish, saves the code "es".
        assertEquals("es", prefs.getString("keyTranslatorSavedLanguage"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun clearingTheCacheShowsItsSizeThenEmptiesIt() {
        File(app.cacheDir, "drafts").mkdirs()
        // The file is written before the screen opens, because the label's size is read when the
        // screen is created.
        File(app.cacheDir, "drafts/big.bin").writeBytes(ByteArray(5 * 1024 * 1024 / 2))
        val settings = open()
        val label = settings.findViewById<TextView>(R.id.settingsClearAppData)
        assertEquals("Clear 2.00 MB App data", label.text.toString())
        settings.click(R.id.settingsClearAppData)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Clear app data", shadowOf(dialog).title)
        // The positive button runs the clear; idling lets its toast and the label refresh arrive.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("2.0 MB freed", lastToast())
        assertEquals("Clear 0.00 MB App data", label.text.toString())
        assertFalse(File(app.cacheDir, "drafts/big.bin").exists())
    }

    @Test
    fun privacyPolicyOpensItsBlog() {
        val settings = open()
        settings.click(R.id.settingsPrivacyBtn)
        val next = nextStarted()
        assertEquals(ViewBlog::class.java.name, next.component!!.className)
        // The privacy policy is an ordinary blog on the server, opened by this fixed id.
        assertEquals("IP8iTLSgQ536fva554pd", next.getStringExtra("keyBlogID"))
        val blog = Robolectric.buildActivity(ViewBlog::class.java, next).setup().get()
        val title = blog.findViewById<TextView>(R.id.singlePostItemTitleView)
        // The title is filled in once the blog arrives asynchronously from the server.
        idleUntil { title.text.isNotEmpty() }
        assertEquals("Privacy policy", title.text.toString())
    }

    @Test
    fun donatingFindsNoProductSoNothingIsBought() {
        val settings = open()
        shadowOf(android.os.Looper.getMainLooper()).idle()   // billing connects and finds no product
        settings.click(R.id.settingsDonateBtn)
        val dialog = ShadowDialog.getLatestDialog()
        screenshot(settings, "other-settings")
        dialog.findViewById<View>(R.id.dialogWarningOkBtn).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // With no product found, OK leaves the dialog open and no further alert appears.
        assertTrue(dialog.isShowing)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // The No button closes the donation dialog.
        dialog.findViewById<View>(R.id.dialogWarningNoBtn).performClick()
        assertFalse(dialog.isShowing)
    }
}
