/*
 * Checks that onLogout invalidates the stored login and closes the subscriber's socket. It also
 * checks that a pending reconnection is cancelled and that a popup still waiting for an activity
 * is dropped.
 */
package com.garlador.sdk

import android.app.Activity
import android.os.Looper
import com.garlador.sdk.old_sdk.domain.server.NvWebSocketServer
import com.garlador.sdk.old_sdk.provider.SocketServerProvider
import com.garlador.standin.StandInBackend
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun logoutClearsTheLoginAndClosesTheSocket() {
        val context = Host.startSdk().context
        val delegate = RecordingDelegate()
        ElneTia.setGarladorPopupDelegate(delegate)
        val subscriberId = Host.login().hashedSubscriberId
        assertTrue(StandInBackend.awaitSocket(subscriberId))
        // A popup queued while no activity shows, and a reconnection queued after a connect error.
        StandInBackend.push(subscriberId, Host.popupJson(id = "a"))
        // No activity exists yet, so after the delegate is asked the popup stays waiting.
        assertTrue(Host.eventually { delegate.calls == listOf("shouldOpen a") })
        (SocketServerProvider.get(context) as NvWebSocketServer).onConnectError(null, null)

        ElneTia.onLogout()

        assertFalse(ElneTia.currentLoginInfo()!!.isValid())
        assertFalse(StandInBackend.awaitSocket(subscriberId, open = false))
        // Advances 41 seconds of main-thread time so that any reconnection scheduled by the
        // connect error would have run and logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41))
        assertTrue(ShadowLog.getLogsForTag("NvWebSocketServer").none { it.msg.startsWith("attempt reconnection") })
        // An activity appearing after logout brings back nothing: the delegate sees no new call.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(listOf("shouldOpen a"), delegate.calls)
    }
}
