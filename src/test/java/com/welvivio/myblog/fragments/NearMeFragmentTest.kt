/*
 * Adds NearMeFragment to MainActivity by hand and drives the location dialog it raises. A local
 * geo server is reached through a system property. Each of the dialog's two buttons must save
 * keyLocationAllowed and cause one lookup. Once the flag is saved, showing the fragment raises no
 * dialog, and the asserted toast is expected. Removing the fragment must also close its dialog.
 */
package com.welvivio.myblog.fragments

import android.view.View
import com.welvivio.myblog.AppTest
import com.welvivio.myblog.MainActivity
import com.welvivio.myblog.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stub.GeoServer

/** Near me, which nothing in the app shows yet: added to MainActivity here, asking the geo stand-in. */
class NearMeFragmentTest : AppTest() {

    /**
     * Resetting first makes getLatestDialog return null when this fragment shows no dialog, rather
     * than an earlier one. commitNow attaches the fragment synchronously, so its dialog exists
     * when it is read.
     */
    private fun MainActivity.showNearMe() = ShadowDialog.reset().let {
        supportFragmentManager.beginTransaction().add(R.id.mainFrameLayout, NearMeFragment()).commitNow()
        ShadowDialog.getLatestDialog()
    }

    @Test
    fun eitherButtonLooksTheLocationUpAndTheChoiceIsRemembered() {
        val geo = GeoServer.start(0).place("127.0.0.1", "India", "Pune")
        // The URL must be in place before the fragment asks for the location.
        System.setProperty("myblog.geo.url", geo.baseUrl())
        prefs.saveLoginWithoutToken(true)
        val main = launchMain()
        // The lookup counter is never reset between passes, so the expected counts add up: 1 after
        // the first button, 2 after the second.
        for ((button, lookups) in listOf(R.id.dialogWarningOkBtn to 1, R.id.dialogWarningNoBtn to 2)) {
            // Clearing the flag makes the fragment raise the dialog again on each pass.
            prefs.saveBoolean("keyLocationAllowed", false)
            val dialog = main.showNearMe()
            dialog.findViewById<View>(button).performClick()
            idleUntil { prefs.getBoolean("keyLocationAllowed") && geo.lookups() == lookups }
            assertFalse(dialog.isShowing)
        }
        assertEquals(null, main.showNearMe())
        assertEquals("Your country's location is required to work properly", lastToast())
        prefs.saveBoolean("keyLocationAllowed", false)
        val left = main.showNearMe()
        // The fragment is removed while its dialog is still showing.
        main.supportFragmentManager.run { beginTransaction().remove(fragments.last { it is NearMeFragment }).commitNow() }
        assertFalse(left.isShowing)  // the dialog goes with the screen
        geo.stop()
    }
}
