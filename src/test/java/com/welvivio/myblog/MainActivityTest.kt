package com.welvivio.myblog

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.messaging.FirebaseMessaging
import com.welvivio.myblog.activities.MyProfile
import com.welvivio.myblog.activities.NewBlog
import com.welvivio.myblog.activities.Notifications
import com.welvivio.myblog.activities.ViewBlog
import com.welvivio.myblog.sheets.LoginSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** MainActivity: tabs, top bar, badge, first-run notices, ban check, push tokens, rating and feedback. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest : AppTest() {

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun MainActivity.title() = findViewById<TextView>(R.id.topBarTitleTextView).text.toString()
    private fun MainActivity.shown(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!.isVisible
    private fun dialogWith(id: Int): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    private fun press(which: Int) = ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick().also { idleUntil { true } }
    private fun day(days: Int) = System.currentTimeMillis() + days * 86_400_000L

    @Test
    fun tabsSwitchAndTheTopBarShowsTheSession() {
        loggedIn("Tara", "tara@example.org")
        val main = launchMain()
        idleUntil { true }
        assertEquals("Home", main.title())
        assertEquals(View.GONE, main.findViewById<View>(R.id.topBarLoginBtn).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.topBarProfileFrame).visibility)
        screenshot(main, "main-user")
        for ((layout, tag, title) in listOf(
            Triple(R.id.bottomExploreLayout, "Explore", "Explore"), Triple(R.id.bottomBookmarkLayout, "Bookmark", "Bookmarks"),
            Triple(R.id.bottomSearchLayout, "Search", "Search"), Triple(R.id.bottomHomeLayout, "Home", "Feed"))) {
            main.click(layout)
            idleUntil { true }
            assertEquals(title, main.title())
            assertEquals(listOf(tag), listOf("Home", "Explore", "Bookmark", "Search").filter { main.shown(it) })
            assertEquals(listOf(tag), listOf(R.id.bottomHome to "Home", R.id.bottomExplore to "Explore", R.id.bottomBookmark to "Bookmark",
                R.id.bottomSearch to "Search").filter { main.findViewById<View>(it.first).isSelected }.map { it.second })
        }
        main.click(R.id.topBarProfileFrame)
        assertEquals(MyProfile::class.java.name, nextStarted().component!!.className)
        main.click(R.id.topBarNotificationView)
        assertEquals(Notifications::class.java.name, nextStarted().component!!.className)
        // onResume read the remote-config defaults through the stand-in
        assertEquals(1.0, Firebase.remoteConfig["latest_app_version"].asDouble(), 0.0)
        assertFalse(Firebase.remoteConfig["is_forced_update"].asBoolean())
    }

    @Test
    fun aGuestSeesTheLoginButtonAndLogsInBeforeAddingAPost() {
        register("Gus", "gus@example.org", "password1")
        prefs.saveLoginWithoutToken(true)
        val main = launchMain()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.topBarLoginBtn).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.topBarProfileFrame).visibility)
        main.click(R.id.bottomAddPostLayout)
        idleUntil { true }
        val sheet = main.supportFragmentManager.findFragmentByTag("login") as LoginSheetFragment
        assertNull(nextStarted())
        sheet.requireView().findViewById<EditText>(R.id.welcomeEmailView).setText("gus@example.org")
        sheet.requireView().findViewById<EditText>(R.id.welcomePasswordView).setText("password1")
        sheet.requireView().findViewById<View>(R.id.welcomeSubmitView).performClick()
        idleUntil { !prefs.getLoginWithoutToken() }
        assertEquals(NewBlog::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theBadgeShowsTheUnreadCount() {
        val fan = account("Fay", "fay@example.org").get("token").asString
        val token = loggedIn("Uma", "uma@example.org")
        call("users/follow/${prefs.getString("userUID")}", token = fan)
        call("posts/like/${post(token, "Hello")}", token = fan)
        val main = launchMain()
        val badge = main.findViewById<View>(R.id.topBarNotificationAlertView)
        idleUntil { badge.visibility == View.VISIBLE }
        assertEquals("2", main.findViewById<TextView>(R.id.topBarNotificationAlertCountView).text.toString())
        call("notifications", token = token)  // reading them marks them read
        val again = launchMain()
        idleUntil { again.findViewById<View>(R.id.topBarNotificationAlertView).visibility == View.INVISIBLE }
    }

    @Test
    fun theTermsThenTheAdsNoticeShowOnFirstRunOnly() {
        prefs.saveLoginWithoutToken(true)
        prefs.saveDate("userLoginTime", Long.MAX_VALUE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val terms = dialogWith(R.id.privacyView)
        terms.findViewById<View>(R.id.privacyView).performClick()
        assertEquals("IP8iTLSgQ536fva554pd", nextStarted().getStringExtra("keyBlogID"))
        terms.findViewById<View>(R.id.termsView).performClick()
        assertEquals(ViewBlog::class.java.name, nextStarted().component!!.className)
        terms.findViewById<View>(R.id.dialogWarningOkBtn).performClick()
        assertTrue(prefs.getBoolean("keyUserTermsWarning"))
        val ads = dialogWith(R.id.dialogWarningOkBtn)
        assertTrue(ads !== terms && !terms.isShowing)
        ads.findViewById<View>(R.id.dialogWarningOkBtn).performClick()
        assertTrue(prefs.getBoolean("keyUserAdWarning") && !ads.isShowing)
        ShadowDialog.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        main.finish()
    }

    @Test
    fun aBannedAccountCannotOpenNewBlog() {
        loggedIn("Bea", "bea@example.org")
        server.setBanned("bea@example.org", true)
        val main = launchMain()
        idleUntil { lastToast() == "You are banned from posting and commenting" }
        main.click(R.id.bottomAddPostLayout)
        assertEquals("You are banned, you can not post", lastToast())
        assertNull(nextStarted())
        server.setBanned("bea@example.org", false)
        val again = launchMain()
        idleUntil { !prefs.getBoolean("keyIsUserBanned") }
        again.click(R.id.bottomAddPostLayout)
        assertEquals(NewBlog::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun pushTokensAreClearedEveryEightDaysAndSentEveryFour() {
        loggedIn("Pia", "pia@example.org")
        launchMain()
        idleUntil { prefs.getDate("keyUserTokenClear") > day(7) && prefs.getDate("keyUserTokenUpdate") > day(3) }
        assertTrue(prefs.getDate("keyUserTokenClear") <= day(8) && prefs.getDate("keyUserTokenUpdate") <= day(4))
        val pushToken = FirebaseMessaging.getInstance().token.result
        assertEquals(pushToken, prefs.getString("firebaseToken"))
        // only the update is due: the saved push token reaches the server
        prefs.saveDate("keyUserTokenUpdate", 0)
        launchMain()
        idleUntil { server.pushTokens("pia@example.org") == listOf(pushToken) }
        // only the clear is due: the server drops it
        prefs.saveDate("keyUserTokenClear", 0)
        launchMain()
        idleUntil { server.pushTokens("pia@example.org").isEmpty() && prefs.getDate("keyUserTokenClear") > day(7) }
    }

    @Test
    fun theRatingPromptLeadsToTheFeedbackDialog() {
        loggedIn("Rae", "rae@example.org")
        prefs.saveBoolean("keyUserTermsWarning", true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        press(DialogInterface.BUTTON_POSITIVE)  // "No"
        assertEquals("No", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).text)
        press(DialogInterface.BUTTON_POSITIVE)  // "Yes", leave feedback
        val feedback = dialogWith(R.id.feedbackTextInputLayout)
        feedback.findViewById<View>(R.id.submitBtn).performClick()
        assertEquals("Please enter your feedback", lastToast())
        feedback.findViewById<TextInputLayout>(R.id.feedbackTextInputLayout).editText!!.setText("The feed is slow")
        feedback.findViewById<View>(R.id.submitBtn).performClick()
        idleUntil { lastToast() == "Thanks for your feedback" }
        assertFalse(feedback.isShowing)
    }

    @Test
    fun thePlayReviewFlowFailsHereAndThePromptComesBack() {
        prefs.saveLoginWithoutToken(true)
        prefs.saveBoolean("keyUserTermsWarning", true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        press(DialogInterface.BUTTON_NEGATIVE)  // "Yes", rate the app
        Thread.sleep(300)
        idleUntil { true }
        // The real review library finds no Play Store under Robolectric, so no ReviewInfo arrives
        // and askForRating leaves the date as it was: the prompt shows again on the next start.
        assertEquals(0L, prefs.getDate("userLoginTime"))
        ShadowDialog.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
