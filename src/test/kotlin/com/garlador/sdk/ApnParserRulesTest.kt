/*
 * Checks the two push parsers on plain Intents: which intents each one claims through
 * canHandleNotification, and when APNParserFirebase's extractPushAnalyticsData returns data.
 */
package com.garlador.sdk

import android.content.Intent
import com.garlador.sdk.notification.APNAnalyticsData
import com.garlador.sdk.notification.APNParserFirebase
import com.garlador.sdk.notification.APNParserOneSignal
import com.garlador.sdk.notification.APNParserProtocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApnParserRulesTest {

    private val firebase = APNParserFirebase()
    private val oneSignal = APNParserOneSignal()

    @Test
    fun eachParserTakesOnlyItsOwnActionAndKey() {
        // Firebase claims the PushReceived action carrying "gcm.notification.e", or ACTION_MAIN
        // carrying "gcm.n.analytics_data" even when it is empty. ACTION_VIEW with that same extra
        // is refused.
        assertTrue(firebase.canHandleNotification(Intent(APNParserProtocol.PushReceived).putExtra("gcm.notification.e", "1")))
        assertTrue(firebase.canHandleNotification(Intent(Intent.ACTION_MAIN).putExtra("gcm.n.analytics_data", "")))
        assertFalse(firebase.canHandleNotification(Intent(Intent.ACTION_VIEW).putExtra("gcm.n.analytics_data", "")))
        // OneSignal claims an intent that has no action and carries "onesignalData", but refuses
        // the same extra under ACTION_MAIN.
        assertTrue(oneSignal.canHandleNotification(Intent().putExtra("onesignalData", "{}")))
        assertFalse(oneSignal.canHandleNotification(Intent(Intent.ACTION_MAIN).putExtra("onesignalData", "{}")))
    }

    @Test
    fun aMissingOrEmptyIdGivesNoData() {
        // Builds a click intent that Firebase claims, with fixed promotion and subscriber ids;
        // only contentId varies.
        fun click(contentId: String?) = Intent(Intent.ACTION_MAIN)
            .putExtra("gcm.n.analytics_data", "")
            .putExtra("contentId", contentId)
            .putExtra("promotionId", "promotion-1")
            .putExtra("subscriberId", "subscriber-1")

        assertEquals(APNAnalyticsData("content-1", "promotion-1", "subscriber-1"), firebase.extractPushAnalyticsData(click("content-1")))
        // An empty or absent contentId yields null, not data with a blank id.
        assertNull(firebase.extractPushAnalyticsData(click("")))
        assertNull(firebase.extractPushAnalyticsData(click(null)))
    }
}
