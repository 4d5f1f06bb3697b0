/*
 * Checks heartbeats as the backend receives them. They must start after login at the backend-set
 * interval, stop in the background, resume on return, and stop after logout.
 */
package com.garlador.sdk

import android.app.Activity
import com.garlador.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeartbeatTest {

    private val path = "rest/heartbeat"

    /** No new heartbeat within a few intervals. */
    private fun assertStopped() {
        val count = StandInBackend.received(path).size
        // await returns what arrived within 700 ms, so an unchanged count means no beat in three
        // and a half 200 ms intervals.
        assertEquals(count, StandInBackend.await(path, count + 1, 700).size)
    }

    @Test
    fun heartbeatFollowsTheLoginAndTheForeground() {
        StandInBackend.start()
        StandInBackend.heartbeatInterval = 200
        Host.startSdk()
        val activity = Robolectric.buildActivity(Activity::class.java).setup()

        val loggedIn = System.currentTimeMillis()
        Host.login()
        val beats = StandInBackend.await(path, 2)
        // Two beats at a 200 ms delay, the first one interval after start, take at least 400 ms.
        assertTrue(System.currentTimeMillis() - loggedIn >= 400)
        // The heartbeat body holds only these five login fields.
        assertEquals(setOf("brand", "branch", "memberId", "keyType", "keyValue"), beats[0].body.keySet())
        assertEquals("member-1", beats[1].body["memberId"].asString)

        // In the background past the SDK's grace period, then back.
        activity.pause()
        Thread.sleep(2_500)
        assertStopped()
        activity.resume()
        val count = StandInBackend.received(path).size
        // Returning to the foreground brings at least one new beat within the wait.
        assertEquals(count + 1, StandInBackend.await(path, count + 1).size)

        ElneTia.onLogout()
        assertStopped()
    }
}
