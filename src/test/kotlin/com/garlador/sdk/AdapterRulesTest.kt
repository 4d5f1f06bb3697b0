/*
 * Checks the JSON that LoginTypeAdapter and EmitEventTypeAdapter write. It calls toJsonTree
 * directly on hand-built requests and compares the resulting key sets.
 */
package com.garlador.sdk

import com.garlador.sdk.domain.Event
import com.garlador.sdk.old_sdk.api.model.LoginRequest
import com.garlador.sdk.old_sdk.domain.adapter.EmitEventTypeAdapter
import com.garlador.sdk.old_sdk.domain.adapter.LoginTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdapterRulesTest {

    @Test
    fun loginLeavesOutEmptyFieldsButNeverTheTokenAndTransaction() {
        val json = LoginTypeAdapter().toJsonTree(
            LoginRequest("", " ", "", "", "", "", "0", "tx-1", "LOGIN", "", "member-1")
        ).asJsonObject

        // Only these five keys remain: the whitespace-only value is dropped like the empty ones,
        // while the token and transaction fields stay whatever their value.
        assertEquals(
            setOf("popupToken", "transactionAmount", "transactionId", "transactionType", "memberId"),
            json.keySet()
        )
    }

    @Test
    fun eventLeavesOutEmptyFieldsAndSendsUnparsableCustomFieldsAsTheyAre() {
        val empty = EmitEventTypeAdapter().toJsonTree(
            Event(null, "", "", "", "", "", "", "token-1", null, "tx-1", "member-1")
        ).asJsonObject
        val plain = EmitEventTypeAdapter().toJsonTree(
            Event(" ", "not json", "", "", "", "", "", "token-1", null, "tx-1", "member-1")
        ).asJsonObject

        // With a null type and every other optional field empty, only token, transactionId and
        // memberId are written.
        assertEquals(setOf("token", "transactionId", "memberId"), empty.keySet())
        // Custom fields that are not valid JSON are sent as the plain string.
        assertEquals("not json", plain["customFields"].asString)
        // A whitespace-only transactionType is left out, just like an empty one.
        assertEquals(null, plain["transactionType"])
    }
}
