/*
 * Drives MainActivity under Robolectric, checking the top bar, the four bottom tabs, the first-run
 * dialogs, ban handling, push-token upkeep and the rating prompt. Each test seeds state through
 * server calls such as call and post, or by writing preferences directly. It then launches the
 * screen and waits with idleUntil for asynchronous work to settle. Clicks made through click and
 * press are followed by an idle pass, so work they post has run before the next assertion.
 */
package com.welvivio.myblog

import android.app.Dialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.welvivio.myblog.activities.NewBlog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTest() {

    /**
     * Idling once with an always-true condition lets handlers posted by the click run before the
     * caller asserts.
     */
    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick().also { idleUntil { true } }
    private fun MainActivity.shows(id: Int) = findViewById<View>(id).visibility
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Picks the newest dialog that is still showing and holds the given view. List.last throws
     * NoSuchElementException when none matches, so an absent dialog fails the test right here.
     */
    private fun dialogWith(id: Int): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    private fun press(which: Int) = ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick().also { idleUntil { true } }
    /**
     * setup drives the activity through create, start and resume, so work done in onResume has run
     * when the activity is returned.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Returns a time that many days from now in milliseconds: inDays(7) is the current time plus
     * 604,800,000. The Long literal makes the product a Long, so it cannot overflow Int.
     */
    private fun inDays(days: Int) = System.currentTimeMillis() + days * 86_400_000L

    @Test
    fun theTabsSwitchAndTheTopBarShowsTheUserAndTheUnreadCount() {
        // A second account follows and likes with its own token, so both notifications land on
        // Uma.
        val fan = account("Fay", "fay@example.org").get("token").asString
        val token = loggedIn("Uma", "uma@example.org")
        call("users/follow/${prefs.getString("userUID")}", token = fan)
        // post returns the new post's id, which goes straight into the like path.
        call("posts/like/${post(token, "Hello")}", token = fan)  // two unread notifications
        val main = launchMain()
        // The alert view only appears once the unread count has arrived, so the count is read
        // after it is visible.
        idleUntil { main.shows(R.id.topBarNotificationAlertView) == View.VISIBLE }
        assertEquals("2", main.text(R.id.topBarNotificationAlertCountView))
        assertEquals(View.GONE to View.VISIBLE, main.shows(R.id.topBarLoginBtn) to main.shows(R.id.topBarProfileFrame))
        val tabs = listOf(R.id.bottomHome, R.id.bottomExplore, R.id.bottomBookmark, R.id.bottomSearch)
        val tags = listOf("Home", "Explore", "Bookmark", "Search")
        // Visits Explore, Bookmarks and Search, then returns to Home, whose title is "Feed" rather
        // than its tag.
        for ((tab, title) in listOf(1 to "Explore", 2 to "Bookmarks", 3 to "Search", 0 to "Feed")) {
            (main.findViewById<View>(tabs[tab]).parent as View).performClick()  // the cell around the icon
            idleUntil { true }
            assertEquals(title, main.text(R.id.topBarTitleTextView))
            // After each switch exactly one of the four tagged fragments is visible. The !!
            // requires all four to be added already.
            assertEquals(listOf(tags[tab]), tags.filter { main.supportFragmentManager.findFragmentByTag(it)!!.isVisible })
            assertEquals(listOf(tabs[tab]), tabs.filter { main.findViewById<View>(it).isSelected })
        }
        // onResume read the remote-config defaults through the stand-in
        assertEquals(1.0, Firebase.remoteConfig["latest_app_version"].asDouble(), 0.0)
        assertFalse(Firebase.remoteConfig["is_forced_update"].asBoolean())
    }

    @Test
    fun aGuestGetsTheTermsThenTheAdsNoticeOnceAndLogsInBeforeAddingAPost() {
        // The guest flag lets MainActivity open without a token. userLoginTime, the date the
        // rating test tracks, is set to Long.MAX_VALUE.
        register("Gus", "gus@example.org", "password1")
        prefs.saveLoginWithoutToken(true)
        prefs.saveDate("userLoginTime", Long.MAX_VALUE)
        start()
        // Tapping OK on the terms dialog saves keyUserTermsWarning and brings up the ads notice.
        // That notice is then the newest showing dialog with an OK button.
        val terms = dialogWith(R.id.privacyView)
        terms.findViewById<View>(R.id.dialogWarningOkBtn).performClick()
        val ads = dialogWith(R.id.dialogWarningOkBtn)
        assertTrue(prefs.getBoolean("keyUserTermsWarning") && !terms.isShowing)
        ads.findViewById<View>(R.id.dialogWarningOkBtn).performClick()
        assertTrue(prefs.getBoolean("keyUserAdWarning") && !ads.isShowing)
        // Forgets the dialogs recorded so far, so the second start can be checked for showing none
        // now that both flags are saved.
        ShadowDialog.reset()
        val main = start()
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        assertEquals(View.VISIBLE to View.GONE, main.shows(R.id.topBarLoginBtn) to main.shows(R.id.topBarProfileFrame))
        main.click(R.id.bottomAddPostLayout)
        // A guest's add-post tap starts nothing; NewBlog only starts once logInOnSheet completes
        // the login.
        assertNull(nextStarted())
        logInOnSheet(main, "gus@example.org")
        nextStarted(NewBlog::class.java)
    }

    @Test
    fun aRecreatedScreenHasOneSetOfTabs() {
        loggedIn("Ike", "ike@example.org")
        launchMain()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().recreate()
        val tabs = listOf("Home", "Explore", "Bookmark", "Search")
        // The restored fragment manager must hold each tab fragment once and in order, not a
        // second set added by the rebuilt onCreate.
        assertEquals(tabs, screen.get().supportFragmentManager.fragments.map { it.tag }.filter { it in tabs })
    }

    @Test
    fun aBannedAccountCannotOpenNewBlog() {
        loggedIn("Bea", "bea@example.org")
        server.setBanned("bea@example.org", true)
        val main = launchMain()
        // The ban reaches the app asynchronously, signalled by this toast. It is stored as
        // keyIsUserBanned, which the add-post tap reads.
        idleUntil { lastToast() == "You are banned from posting and commenting" }
        main.click(R.id.bottomAddPostLayout)
        assertEquals("You are banned, you can not post", lastToast())
        assertNull(nextStarted())
        server.setBanned("bea@example.org", false)
        val again = launchMain()
        // The next launch clears the saved flag after the server lifts the ban. Waiting for that
        // keeps the tap from seeing the old value.
        idleUntil { !prefs.getBoolean("keyIsUserBanned") }
        again.click(R.id.bottomAddPostLayout)
        nextStarted(NewBlog::class.java)
    }

    @Test
    fun pushTokensAreClearedEveryEightDaysAndSentEveryFour() {
        loggedIn("Pia", "pia@example.org")
        launchMain()
        // inDays is evaluated after the dates were saved, so a date eight days after the save lies
        // between inDays(7) and inDays(8). The same holds for four days and the 3..4 range.
        idleUntil { prefs.getDate("keyUserTokenClear") in inDays(7)..inDays(8) && prefs.getDate("keyUserTokenUpdate") in inDays(3)..inDays(4) }
        val pushToken = FirebaseMessaging.getInstance().token.result
        assertEquals(pushToken, prefs.getString("firebaseToken"))
        // A date of 0 lies in the past, so the next launch treats that task as due.
        prefs.saveDate("keyUserTokenUpdate", 0)  // only the update is due
        launchMain()
        // The update sends the current token, so the server's list for Pia holds just that one.
        idleUntil { server.pushTokens("pia@example.org") == listOf(pushToken) }
        prefs.saveDate("keyUserTokenClear", 0)  // only the clear is due
        launchMain()
        idleUntil { server.pushTokens("pia@example.org").isEmpty() && prefs.getDate("keyUserTokenClear") > inDays(7) }
    }

    @Test
    fun theRatingPromptOffersTheReviewFlowOrFeedback() {
        loggedIn("Rae", "rae@example.org")
        prefs.saveBoolean("keyUserTermsWarning", true)
        start()
        press(BUTTON_NEGATIVE)  // "Yes", rate the app
        // The real review library finds no Play Store here (PLAY_STORE_NOT_FOUND): no ReviewInfo,
        // so askForRating leaves the date as it was and the prompt comes back on the next start.
        val request = ReviewManagerFactory.create(app).requestReviewFlow().also { r -> idleUntil { r.isComplete } }
        // The stored date stays 0 because no ReviewInfo came back.
        assertEquals(-1 to 0L, (request.exception as ReviewException).errorCode to prefs.getDate("userLoginTime"))
        start()
        // On the next start, declining the rating leads to a second alert. Its positive button
        // opens the feedback dialog.
        press(BUTTON_POSITIVE)  // "No"
        press(BUTTON_POSITIVE)  // "Yes", leave feedback
        val feedback = dialogWith(R.id.feedbackTextInputLayout)
        feedback.findViewById<View>(R.id.submitBtn).performClick()
        // An empty submit is refused with a toast and the dialog stays open. Only a non-empty text
        // is sent and closes it.
        assertEquals("Please enter your feedback", lastToast())
        feedback.findViewById<TextInputLayout>(R.id.feedbackTextInputLayout).editText!!.setText("The feed is slow")
        feedback.findViewById<View>(R.id.submitBtn).performClick()
        idleUntil { lastToast() == "Thanks for your feedback" }
        assertFalse(feedback.isShowing)
    }
}
