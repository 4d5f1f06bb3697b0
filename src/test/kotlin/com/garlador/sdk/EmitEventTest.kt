/*
 * Checks that onEmitEvent sends nothing before a login. After a login, it must post exactly one
 * transaction. That transaction carries the event's type, amount and custom fields together with
 * the stored login's token, member, brand, branch, key and email.
 */
package com.garlador.sdk

import com.garlador.standin.StandInBackend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmitEventTest {

    @Test
    fun eventCarriesTheStoredLoginAndNeedsOne() {
        Host.startSdk()
        // Sent before any login; the single request asserted below shows it never reached the
        // backend.
        ElneTia.onEmitEvent("ignored", 1.0, "")

        Host.login()
        ElneTia.onEmitEvent("purchase", 12.5, """{"sku":"A-1"}""")

        val sent = StandInBackend.received("rest/integrations/transaction")
        assertEquals(1, sent.size)
        val body = sent[0].body
        assertEquals("purchase", body["transactionType"].asString)
        assertEquals(12.5, body["transactionAmount"].asDouble, 0.0)
        assertEquals("token-1", body["token"].asString)
        assertEquals("member-1", body["memberId"].asString)
        assertEquals("brand-1", body["brand"].asString)
        assertEquals("branch-1", body["branch"].asString)
        assertEquals("phone", body["keyType"].asString)
        assertEquals("555-0100", body["keyValue"].asString)
        assertEquals("ann@example.com", body["email"].asString)
        assertTrue(body["transactionId"].asString.isNotEmpty())
        // customFields arrives as a JSON string that merges the caller's keys with the SDK's
        // version fields.
        val customFields = JSONObject(body["customFields"].asString)
        assertEquals("A-1", customFields.getString("sku"))
        assertEquals("3.0.4.46", customFields.getString("mobileSDKVersion"))
        assertEquals(35, customFields.getInt("mobileOSVersion"))
    }
}
