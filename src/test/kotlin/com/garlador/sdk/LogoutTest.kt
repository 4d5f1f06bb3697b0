package com.garlador.sdk

import com.garlador.standin.StandInBackend
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun logoutClearsTheLoginAndClosesTheSocket() {
        Host.startSdk()
        val subscriberId = Host.login().hashedSubscriberId
        assertTrue(StandInBackend.awaitSocket(subscriberId))

        ElneTia.onLogout()

        assertFalse(ElneTia.currentLoginInfo()!!.isValid())
        assertFalse(StandInBackend.awaitSocket(subscriberId, open = false))
    }
}
