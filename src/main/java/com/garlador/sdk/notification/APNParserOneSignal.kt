/*
 * Reads analytics ids from OneSignal notifications, whose ids sit in nested JSON rather than flat
 * extras. A receive broadcast carries a custom extra holding JSON whose a object contains
 * content_id, promotion_id and subscriberId. A click intent with no action carries onesignalData,
 * whose custom field holds that same JSON again as a string. extractPushAnalyticsData dispatches
 * on which extra is present, while extractAdditionalPushAnalyticsData handles only the receive
 * form. That receive form is paired with shouldSendAdditionalNotificationEvent, which also
 * requires the app to be in the foreground.
 */
package com.garlador.sdk.notification

import android.content.Context
import android.content.Intent
import android.util.Log

import org.json.JSONObject

class APNParserOneSignal : APNParser(), APNParserProtocol {

    companion object {
        private const val keyContentId = "content_id"
        private const val keyPromotionId = "promotion_id"
        private const val keySubscriberId = "subscriberId"
        private const val keyIsClick = "onesignalData"
        /**
         * keyIsReceived and keyInfo name the same custom extra: one marks the receive case, and
         * the other is the payload read from it.
         */
        private const val keyIsReceived = "custom"
        private const val keyInfo = "custom" // in intent extras
        private const val keyContent = "a" // inside customDataMap
    }

    override fun canHandleNotification(intent: Intent): Boolean {
        // A click is recognised by a null action, whereas the Firebase parser expects ACTION_MAIN.
        return (intent.action == APNParserProtocol.PushReceived && intent.hasExtra(
            keyIsReceived
        )) || (intent.action == null && intent.hasExtra(keyIsClick))
    }

    override fun shouldSendAdditionalNotificationEvent(intent: Intent, context: Context): Boolean {
        return intent.action == APNParserProtocol.PushReceived && intent.hasExtra(keyIsReceived) && isAppInForeground(
            context
        )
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
        val pushAnalyticsData: APNAnalyticsData?
        if (intent.hasExtra(keyIsClick)) {
            pushAnalyticsData = pushAnalyticsDataForClick(intent)
            if (isLogEnabled && pushAnalyticsData != null) {
                Log.d(TAG, "Preparing analytics event - OneSignal click")
            }
        } else if (intent.hasExtra(keyIsReceived)) {
            pushAnalyticsData = pushAnalyticsDataForReceived(intent)
            if (isLogEnabled && pushAnalyticsData != null) {
                Log.d(TAG, "Preparing analytics event - OneSignal received")
            }
        } else {
            pushAnalyticsData = null
        }
        return pushAnalyticsData
    }

    override fun extractAdditionalPushAnalyticsData(intent: Intent): APNAnalyticsData? {
        val additionalPushAnalyticsData: APNAnalyticsData?
        if (intent.hasExtra(keyIsReceived)) {
            additionalPushAnalyticsData = pushAnalyticsDataForReceived(intent)
            if (isLogEnabled && additionalPushAnalyticsData != null) {
                Log.d(TAG, "Preparing analytics event - OneSignal click")
            }
        } else {
            additionalPushAnalyticsData = null
        }
        return additionalPushAnalyticsData
    }

    private fun pushAnalyticsDataForReceived(intent: Intent): APNAnalyticsData? {
        // A missing custom string leaves the result null without any parsing.
        val customData = intent.getStringExtra(keyInfo)
        var pushAnalyticsData: APNAnalyticsData? = null
        if (customData != null) {
            // JSONObject throws JSONException if custom is not valid JSON, and nothing here
            // catches it, so it reaches the caller.
            val jsonObject = JSONObject(customData)
            if (isLogEnabled) {
                Log.d(TAG, "------------------------------------------------------")
                Log.d(TAG, "jsonObject: $jsonObject")
                Log.d(TAG, "------------------------------------------------------")
            }
            (jsonObject.get(keyContent) as JSONObject).let { jsonObject ->
                val contentId = jsonObject.getString(keyContentId)
                val promotionId = jsonObject.getString(keyPromotionId)
                val subscriberId = jsonObject.getString(keySubscriberId)
                pushAnalyticsData = APNAnalyticsData(contentId, promotionId, subscriberId)
            }
        }
        return pushAnalyticsData
    }

    private fun pushAnalyticsDataForClick(intent: Intent): APNAnalyticsData? {
        // A null onesignalData string returns null without parsing.
        val oneSignalData = intent.getStringExtra(keyIsClick)
        var pushAnalyticsData: APNAnalyticsData? = null
        if (oneSignalData != null) {
            val jsonObject = JSONObject(oneSignalData)
            if (isLogEnabled) {
                Log.d(TAG, "------------------------------------------------------")
                Log.d(TAG, "jsonObject: $jsonObject")
                Log.d(TAG, "------------------------------------------------------")
            }
            (jsonObject.get(keyInfo) as String).let { customData ->
                (JSONObject(customData).get(keyContent) as JSONObject).let { jsonObject ->
                    val contentId = jsonObject.getString(keyContentId)
                    val promotionId = jsonObject.getString(keyPromotionId)
                    val subscriberId = jsonObject.getString(keySubscriberId)
                    pushAnalyticsData = APNAnalyticsData(contentId, promotionId, subscriberId)
                }
            }
        }
        return pushAnalyticsData
    }
}
