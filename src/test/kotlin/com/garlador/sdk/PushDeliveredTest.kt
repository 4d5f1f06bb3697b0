/*
 * Checks the delivered-push report. A received push is always reported as ESP_DELIVERED with its
 * content id. An ESP_CLICK is added only while the keyguard is unlocked. When an intent carries
 * both the flat Firebase extras and the OneSignal "custom" payload, the OneSignal ids win.
 */
package com.garlador.sdk

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import com.garlador.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushDeliveredTest {

    /**
     * Builds a push-receive intent with the given string extras.
     */
    private fun received(vararg extras: Pair<String, String>) = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
        extras.forEach { (key, value) -> putExtra(key, value) }
    }

    private val firebase = arrayOf("gcm.notification.e" to "1", "contentId" to "content-f", "promotionId" to "promotion-f", "subscriberId" to "subscriber-f")
    private val oneSignal = "custom" to """{"a":{"content_id":"content-o","promotion_id":"promotion-o","subscriberId":"subscriber-o"}}"""

    @Test
    fun deliveredPushesReportAndAddAClickOnlyInTheForeground() {
        val manager = Host.startSdk()

        // The keyguard starts unlocked, so this push produces both a delivery and a click.
        manager.sendPushDeliveredAnalyticsEvent(received(*firebase))
        val keyguard = manager.context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        shadowOf(keyguard).setKeyguardLocked(true)
        // Now locked, so only the delivery is reported.
        manager.sendPushDeliveredAnalyticsEvent(received(*firebase))
        // An intent both parsers take is OneSignal's.
        manager.sendPushDeliveredAnalyticsEvent(received(*firebase, oneSignal))

        // The keyguard stays locked for the third intent, so four events in all are expected, in
        // this order.
        assertEquals(
            listOf("ESP_DELIVERED content-f", "ESP_CLICK content-f", "ESP_DELIVERED content-f", "ESP_DELIVERED content-o"),
            StandInBackend.await("rest/promotions/events", 4).map { "${it.body["opcode"].asString} ${it.body["contentId"].asString}" }
        )
    }
}
