/*
 * Checks that currentLoginInfo is an invalid NullLoginMetadata before login and the stored login
 * afterwards. It also checks that a LoginInfoRepository over the same "sdk" preferences reads back
 * an equal value.
 */
package com.garlador.sdk

import android.content.Context
import com.garlador.sdk.domain.NullLoginMetadata
import com.garlador.sdk.old_sdk.repository.LoginInfoRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CurrentLoginTest {

    @Test
    fun currentLoginIsTheStoredOneAndOutlivesTheInstance() {
        Host.startSdk()
        val before = ElneTia.currentLoginInfo()!!
        assertTrue(before is NullLoginMetadata && !before.isValid())

        val result = Host.login()

        val current = ElneTia.currentLoginInfo()!!
        assertTrue(current.isValid())
        assertEquals("member-1", current.memberId)
        // The stored subscribedId is the hashedSubscriberId that onLogin returned.
        assertEquals(result.hashedSubscriberId, current.subscribedId)
        // What a new SDK instance would read from the same preferences.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("sdk", Context.MODE_PRIVATE)
        // A fresh repository is built on the same preferences, so equality here shows the login is
        // persisted, not merely held in memory.
        assertEquals(current, LoginInfoRepository(preferences).current())
    }
}
