/*
 * Checks a refused and then an accepted login. An empty popupToken makes onLogin throw
 * LoginFailedException and leaves no valid login. A good token posts every login field, stores the
 * returned subscriber id and opens that subscriber's socket.
 */
package com.garlador.sdk

import com.garlador.sdk.domain.exception.LoginFailedException
import com.garlador.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun loginPostsTheMemberStoresTheSubscriberAndConnects() {
        Host.startSdk()

        assertThrows(LoginFailedException::class.java) { Host.login(popupToken = "") }
        assertFalse(ElneTia.currentLoginInfo()!!.isValid())

        val result = Host.login()

        // The refused attempt also reached the backend, so the accepted login's body is the second
        // one received, at index 1.
        val body = StandInBackend.await("rest/integrations/login", 2)[1].body
        assertEquals("token-1", body["popupToken"].asString)
        assertEquals("member-1", body["memberId"].asString)
        assertEquals("LOGIN", body["transactionType"].asString)
        // txAmount 5 is sent as the string "5".
        assertEquals("5", body["transactionAmount"].asString)
        assertEquals("phone", body["keyType"].asString)
        assertEquals("555-0100", body["keyValue"].asString)
        assertEquals("brand-1", body["brand"].asString)
        assertEquals("branch-1", body["branch"].asString)
        assertEquals("ann@example.com", body["email"].asString)
        // Checked with contains because the sent string may hold more keys than the caller gave.
        assertTrue(body["customFields"].asString.contains("\"tier\":\"gold\""))
        assertTrue(body["transactionId"].asString.isNotEmpty())

        // A zero id would mean no subscriber was assigned.
        assertNotEquals(0L, result.hashedSubscriberId)
        assertEquals(result.hashedSubscriberId, ElneTia.currentLoginInfo()!!.subscribedId)
        assertTrue(StandInBackend.awaitSocket(result.hashedSubscriberId))
    }
}
