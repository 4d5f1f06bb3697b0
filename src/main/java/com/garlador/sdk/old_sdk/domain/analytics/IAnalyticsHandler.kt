/*
 * Defines push and popup analytics hooks with empty default bodies, so an implementer overrides
 * only what it needs and the rest do nothing.
 */
package com.garlador.sdk.old_sdk.domain.analytics

import android.content.Intent
import com.garlador.sdk.domain.ReportEventType
import com.garlador.sdk.old_sdkwv.data.PopUpMessage

internal interface IAnalyticsHandler {

    fun sendPushAnalyticsEvent(intent: Intent, action: ReportEventType) {

    }

    fun sendPopupAnalyticsEvent(message: PopUpMessage, action: ReportEventType) {

    }


}
