/*
 * Checks how a pushed popup first appears and how a queue of pushes is handled. The first push
 * should be reported and opened, and its HTML should be loaded with only bundled asset links. Its
 * backdrop stays hidden until the page has loaded. A second push waits until the first is
 * dismissed, and a third is refused by the delegate.
 */
package com.garlador.sdk

import android.app.Activity
import android.view.View
import com.garlador.sdk.presentation.ShadowBoxContainer
import com.garlador.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PopupShownTest {

    @Test
    fun pushedPopupsShowOneAtATimeWhenTheDelegateAgrees() {
        val app = Host.startSdk().context
        Robolectric.buildActivity(Activity::class.java).setup()
        val delegate = RecordingDelegate()
        ElneTia.setGarladorPopupDelegate(delegate)
        val subscriberId = Host.login().hashedSubscriberId
        assertTrue(StandInBackend.awaitSocket(subscriberId))

        StandInBackend.push(subscriberId, Host.popupJson(id = "a", html = "<html><head></head><body>Offer A</body></html>"))
        val popup = awaitPopup()
        // Exactly two events so far, with delivery reported before opening.
        assertEquals(listOf("ESP_DELIVERED content-a", "ESP_OPEN content-a"), reports(2))
        // The delegate is asked with the message id before it hears that the popup opened.
        assertEquals(listOf("shouldOpen a", "opened"), delegate.calls)

        val html = shadowOf(popup.page).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("<body>Offer A</body>"))
        val links = Regex("file:///android_asset/([^\"]+)").findAll(html).map { it.groupValues[1] }.toList()
        assertEquals(5, links.size)
        links.forEach { app.assets.open(it).close() }

        val box = popup.window!!.decorView.find(ShadowBoxContainer::class.java)!!
        // The backdrop stays GONE until the page reports it has finished loading and sends its
        // size.
        assertEquals(View.GONE, box.visibility)
        popup.load()
        assertEquals(View.VISIBLE, box.visibility)

        // A second popup waits while the first shows; a third the delegate refuses.
        StandInBackend.push(subscriberId, Host.popupJson(id = "b"))
        // Waiting for the third event means b's delivery has arrived while a is still on screen.
        reports(3)
        assertTrue(popup.isShowing)
        popup.post("""{"type":"action_dismiss"}""")
        val second = awaitPopup(popup)
        assertEquals("b", second.message().messageId)

        delegate.shouldOpen = false
        second.post("""{"type":"action_dismiss"}""")
        StandInBackend.push(subscriberId, Host.popupJson(id = "c"))
        // The seventh event is c's delivery, so a refused popup is still reported as delivered.
        assertEquals("ESP_DELIVERED content-c", reports(7).last())
        assertTrue(Host.eventually { delegate.calls.last() == "shouldOpen c" })
        assertFalse(second.isShowing)
        // The latest dialog is still the second, dismissed popup, which shows that no dialog was
        // built for c.
        assertTrue(ShadowDialog.getLatestDialog() === second)
    }
}
