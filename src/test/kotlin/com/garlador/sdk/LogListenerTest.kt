/*
 * Checks that socket messages the SDK cannot read as popups reach a registered GarladorLogListener
 * as raw text. Once the listener is removed, they stop reaching it.
 */
package com.garlador.sdk

import com.garlador.standin.StandInBackend
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogListenerTest {

    @Test
    fun failedSocketMessagesReachTheListenerUntilRemoved() {
        Host.startSdk()
        val subscriberId = Host.login().hashedSubscriberId
        assertTrue(StandInBackend.awaitSocket(subscriberId))
        val messages = LinkedBlockingQueue<String>()
        val listener = GarladorLogListener { messages.add(it) }

        ElneTia.registerGarladorLogListener(listener)
        StandInBackend.push(subscriberId, "not a popup")
        // The listener gets the pushed text unchanged.
        assertEquals("not a popup", messages.poll(5, TimeUnit.SECONDS))

        ElneTia.removeGarladorLogListener(listener)
        StandInBackend.push(subscriberId, """{"id":"broken"}""")
        // Nothing within a second counts as no delivery after removal.
        assertNull(messages.poll(1, TimeUnit.SECONDS))
    }
}
