/*
 * Checks that opening a clicked push reports an ESP_CLICK with the push's subscriber, promotion
 * and content ids and content type PUSH. It covers two payload shapes. One is a Firebase-style
 * intent handed to ElneTia.onNewIntent. The other is a OneSignal payload given to the OneSignal
 * opened-notification activity when it is created. The two reports are expected in that order.
 */
package com.garlador.sdk

import android.content.Intent
import com.garlador.standin.StandInBackend
import com.onesignal.notifications.activities.NotificationOpenedActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushClickedTest {

    @Test
    fun clickedPushesReportTheirIds() {
        Host.startSdk()

        // This intent carries the gcm.n.analytics_data key with the ids as flat extras.
        ElneTia.onNewIntent(
            Intent(Intent.ACTION_MAIN)
                .putExtra("gcm.n.analytics_data", "")
                .putExtra("contentId", "content-f")
                .putExtra("promotionId", "promotion-f")
                .putExtra("subscriberId", "subscriber-f")
        )
        // In the OneSignal shape the ids sit under "a" inside a JSON string stored in "custom",
        // and its key names differ from the flat extras.
        val oneSignalData = """{"custom":"{\"a\":{\"content_id\":\"content-o\",\"promotion_id\":\"promotion-o\",\"subscriberId\":\"subscriber-o\"}}"}"""
        Robolectric.buildActivity(
            NotificationOpenedActivity::class.java,
            Intent().putExtra("onesignalData", oneSignalData)
        ).create()

        // Waits for both reports, then compares five fields of each body in arrival order.
        val reports = StandInBackend.await("rest/promotions/events", 2).map { it.body }
        assertEquals(
            listOf("ESP_CLICK subscriber-f promotion-f content-f PUSH", "ESP_CLICK subscriber-o promotion-o content-o PUSH"),
            reports.map { listOf("opcode", "userId", "promotionId", "contentId", "contentType").joinToString(" ") { key -> it[key].asString } }
        )
    }
}
