/*
 * Drives one logged-in session through four pushed popups, pausing after each for the backend
 * reports and the delegate calls it should cause. The first popup is taken through a trigger and
 * two navigations. The second closes through its exit button, and the third opens a web link. The
 * fourth is closed by destroying its activity. Report counts grow by three per popup because the
 * backend keeps every event it receives, so each wait names the running total.
 */
package com.garlador.sdk

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.garlador.sdk.presentation.ExitButtonContainer
import com.garlador.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupInteractionsTest {

    @Test
    fun tapsLinksAndClosesReportAndTellTheDelegate() {
        val app = Host.startSdk().context
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val delegate = RecordingDelegate()
        ElneTia.setGarladorPopupDelegate(delegate)
        // The hashed subscriber id from login is the key the backend files the popup socket under,
        // and every push below is sent to it.
        val subscriberId = Host.login().hashedSubscriberId
        // push returns false without an open socket, and its result is not checked, so pushing
        // before the socket is up would just fail the next popup wait.
        assertTrue(StandInBackend.awaitSocket(subscriberId))

        StandInBackend.push(subscriberId, Host.popupJson(id = "a"))
        val first = awaitPopup().apply { load() }
        // This drops the "shouldOpen a" and "opened" calls made while the popup appeared, so the
        // list checked below starts with the first click.
        delegate.calls.clear()
        first.post("""{"type":"action_trigger","message":"buy"}""")
        // With the delegate refusing, the popup must stay open after a navigation to "offers".
        delegate.shouldDismissForNavigation = false
        first.post("""{"type":"action_navigation","target":"offers"}""")
        assertTrue(first.isShowing)
        delegate.shouldDismissForNavigation = true
        first.post("""{"type":"action_navigation","target":"offers"}""")
        assertFalse(first.isShowing)
        assertEquals(
            listOf("clicked", "shouldDismiss offers", "clicked", "shouldDismiss offers", "closedForNavigation offers", "closed"),
            delegate.calls
        )
        // await returns all events so far, so this also checks that exactly four have arrived: the
        // two from opening, then one click and one close.
        assertEquals(listOf("ESP_CLICK content-a", "ESP_CLOSED content-a"), reports(4).drop(2))

        StandInBackend.push(subscriberId, Host.popupJson(id = "b"))
        val second = awaitPopup(first).apply { load() }
        second.window!!.decorView.find(ExitButtonContainer::class.java)!!.performClick()
        Host.eventually { !second.isShowing }
        assertEquals("ESP_CLOSED content-b", reports(7).last())

        val link = "https://example.com/offer"
        // Registers an activity for the VIEW intent of the link so that a package-manager lookup
        // for it finds a match.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        StandInBackend.push(subscriberId, Host.popupJson(id = "c"))
        val third = awaitPopup(second).apply { load() }
        // The delegate still agrees from earlier, so a navigation to a full URL closes the popup
        // and starts a VIEW intent for that URL from the screen activity.
        third.post("""{"type":"action_navigation","target":"$link"}""")
        assertFalse(third.isShowing)
        val opened = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to link, opened.action to opened.dataString)
        assertEquals("ESP_CLOSED content-c", reports(10).last())

        StandInBackend.push(subscriberId, Host.popupJson(id = "d"))
        awaitPopup(third)
        delegate.calls.clear()
        // Destroying the activity under the showing popup closes it with the ESP_INCODE report
        // rather than ESP_CLOSED, and the delegate sees only "closed".
        screen.pause().stop().destroy()
        assertEquals("ESP_INCODE content-d", reports(13).last())
        assertEquals(listOf("closed"), delegate.calls)
    }
}
