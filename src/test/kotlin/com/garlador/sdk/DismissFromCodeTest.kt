/*
 * Checks that dismissGarladorPopup closes the popup on screen and shows the one queued behind it.
 * It also checks that the delegate hears these steps in order.
 */
package com.garlador.sdk

import android.app.Activity
import com.garlador.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DismissFromCodeTest {

    @Test
    fun dismissClosesTheShowingPopupAndShowsTheNext() {
        Host.startSdk()
        // Gives the SDK a resumed Activity; without one, LogoutTest shows a pushed popup stays
        // waiting.
        Robolectric.buildActivity(Activity::class.java).setup()
        val delegate = RecordingDelegate()
        ElneTia.setGarladorPopupDelegate(delegate)
        val subscriberId = Host.login().hashedSubscriberId
        // Waits for this subscriber's socket to be open so that the pushes below reach the SDK.
        assertTrue(StandInBackend.awaitSocket(subscriberId))
        StandInBackend.push(subscriberId, Host.popupJson(id = "a"))
        val first = awaitPopup()
        StandInBackend.push(subscriberId, Host.popupJson(id = "b"))
        // Queued behind the showing popup, whose turn the delegate is asked about again.
        assertTrue(Host.eventually { delegate.calls.count { it == "shouldOpen a" } == 2 })
        // Clears earlier calls so the final assertion sees only what the dismissal caused.
        delegate.calls.clear()

        ElneTia.dismissGarladorPopup()

        assertFalse(first.isShowing)
        assertEquals("b", awaitPopup(first).message().messageId)
        // Close of a, then the delegate is asked about b, then b is reported opened.
        assertEquals(listOf("closed", "shouldOpen b", "opened"), delegate.calls)
    }
}
