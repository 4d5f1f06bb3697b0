/*
 * Reads analytics ids from Firebase Cloud Messaging intents. These are either the receive
 * broadcast carrying gcm.notification.e or an ACTION_MAIN intent carrying gcm.n.analytics_data
 * from a tapped notification. canHandleNotification decides whether this parser applies, and
 * extractPushAnalyticsData covers both shapes. extractAdditionalPushAnalyticsData covers only the
 * receive shape, and shouldSendAdditionalNotificationEvent pairs that shape with a foreground
 * check. All paths share pushAnalyticsDataFromIntent, which reads the ids from top-level string
 * extras.
 */
package com.garlador.sdk.notification

import android.content.Context
import android.content.Intent
import android.util.Log

class APNParserFirebase : APNParser(), APNParserProtocol {

    companion object {
        private const val keyContentId = "contentId"
        private const val keyPromotionId = "promotionId"
        private const val keySubscriberId = "subscriberId"
        private const val keyIsClick = "gcm.n.analytics_data" // GoogleCloudMessaging push notification intent on click
        private const val keyIsReceived = "gcm.notification.e" // GoogleCloudMessaging push notification intent on receive when app is on foreground
    }

    override fun canHandleNotification(intent: Intent): Boolean {
        // Accepts exactly the two action-plus-marker pairs that extractPushAnalyticsData later
        // tells apart. Any other action, or a missing marker extra, is rejected.
        return (intent.action == APNParserProtocol.PushReceived && intent.hasExtra(keyIsReceived)) || (intent.action == Intent.ACTION_MAIN && intent.hasExtra(keyIsClick))
    }

    override fun shouldSendAdditionalNotificationEvent(intent: Intent, context: Context): Boolean {
        // The foreground check runs last, so the system-service queries happen only for matching
        // receive intents.
        return intent.action == APNParserProtocol.PushReceived && intent.hasExtra(keyIsReceived) && isAppInForeground(context)
    }

    override fun extractPushAnalyticsData(intent: Intent): APNAnalyticsData? {
        if (isLogEnabled && intent.extras != null) {
            Log.d(TAG, "------------------------------------------------------")
            Log.d(TAG, "intent extras:")
            intent.extras?.keySet()?.forEach { key ->
                Log.d(TAG, "key: $key")
                Log.d(TAG, "value: " + intent.extras?.get(key))
            }
            Log.d(TAG, "------------------------------------------------------")
        }
        // Click is tested before receive, using the same pairs as canHandleNotification, so an
        // intent matching neither returns null.
        val pushAnalyticsData: APNAnalyticsData?
        if (intent.action == Intent.ACTION_MAIN && intent.hasExtra(keyIsClick)) {
            // click
            pushAnalyticsData = pushAnalyticsDataFromIntent(intent)
            if (isLogEnabled && pushAnalyticsData != null) {
                Log.d(TAG, "Preparing analytics event - Firebase click")
            }
        } else if (intent.action == APNParserProtocol.PushReceived && intent.hasExtra(keyIsReceived)) {
            // received
            pushAnalyticsData = pushAnalyticsDataFromIntent(intent)
            if (isLogEnabled && pushAnalyticsData != null) {
                Log.d(TAG, "Preparing analytics event - Firebase received")
            }
        } else {
            pushAnalyticsData = null
        }
        return pushAnalyticsData
    }

    /**
     * Only the receive branch is used, so a click intent yields null here even though
     * extractPushAnalyticsData handles it.
     */
    override fun extractAdditionalPushAnalyticsData(intent: Intent): APNAnalyticsData? {
        val additionalPushAnalyticsData: APNAnalyticsData?
        if (intent.action == APNParserProtocol.PushReceived && intent.hasExtra(keyIsReceived)) {
            // click
            additionalPushAnalyticsData = pushAnalyticsDataFromIntent(intent)
            if (isLogEnabled && additionalPushAnalyticsData != null) {
                Log.d(TAG, "Preparing analytics event - Firebase click")
            }
        } else {
            additionalPushAnalyticsData = null
        }
        return additionalPushAnalyticsData
    }

    private fun pushAnalyticsDataFromIntent(intent: Intent): APNAnalyticsData? {
        val contentId = intent.getStringExtra(keyContentId)
        val promotionId = intent.getStringExtra(keyPromotionId)
        val subscriberId = intent.getStringExtra(keySubscriberId)
        // All three ids must be present and non-empty. For example, contentId "c1", promotionId ""
        // and subscriberId "s1" give null.
        return if (contentId.isNullOrEmpty() || promotionId.isNullOrEmpty() || subscriberId.isNullOrEmpty()) null
        else APNAnalyticsData(contentId, promotionId, subscriberId)
    }
}
