/*
 * Checks what a restart does when a login was stored by an earlier run. Before the SDK starts,
 * asking for the current login throws. Once started over the stored login, the SDK opens the popup
 * socket for the stored subscriber id without a new login, and it sends heartbeats carrying the
 * stored member id.
 */
package com.garlador.sdk

import com.garlador.sdk.domain.LoginMetadata
import com.garlador.sdk.old_sdk.provider.LoginInfoRepositoryProvider
import com.garlador.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startOverAStoredLoginConnectsTheSocketAndStartsTheHeartbeat() {
        // runCatching collects the exception so that its message can be compared.
        val beforeStart = runCatching { ElneTia.currentLoginInfo() }.exceptionOrNull()
        assertEquals("Garlador SDK has not initialized properly", beforeStart?.message)

        // A login that an earlier run of the app stored.
        LoginInfoRepositoryProvider.get(RuntimeEnvironment.getApplication()).save(
            LoginMetadata(
                memberId = "member-9", popupToken = "token-9", subscribedId = 42L,
                heartbeatEnabled = true, heartbeatInterval = 100
            )
        )
        Host.startSdk()

        // 42 is the stored subscribedId, so the socket opens under it.
        assertTrue(StandInBackend.awaitSocket(42L))
        assertEquals("member-9", StandInBackend.await("rest/heartbeat").first().body["memberId"].asString)
    }
}
