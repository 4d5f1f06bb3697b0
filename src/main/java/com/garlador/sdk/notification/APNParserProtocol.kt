/*
 * Contract each push provider parser fulfils. canHandleNotification selects the parser, the
 * extract methods pull the ids, and shouldSendAdditionalNotificationEvent decides whether the
 * additional event applies.
 */
package com.garlador.sdk.notification

import android.content.Context
import android.content.Intent

interface APNParserProtocol {
    companion object {
        const val PushReceived = "com.google.android.c2dm.intent.RECEIVE"
    }

    fun canHandleNotification(intent: Intent): Boolean
    fun extractPushAnalyticsData(intent: Intent): APNAnalyticsData?
    fun extractAdditionalPushAnalyticsData(intent: Intent): APNAnalyticsData?
    fun shouldSendAdditionalNotificationEvent(intent: Intent, context: Context): Boolean
}
