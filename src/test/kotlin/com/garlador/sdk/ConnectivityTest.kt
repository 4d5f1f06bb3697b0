/*
 * Checks that NetworkManager listeners hear the current connection state and then each loss and
 * return. The test produces these by calling the shadowed ConnectivityManager's registered
 * callbacks directly.
 */
package com.garlador.sdk

import android.content.Context
import android.net.ConnectivityManager
import com.garlador.sdk.old_sdk.domain.connection.ConnectivityStateListener
import com.garlador.sdk.old_sdk.domain.connection.NetworkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {

    @Test
    fun listenersHearTheStateAndEachChangeOfTheDefaultNetwork() {
        val context = Host.startSdk().context
        val heard = mutableListOf<Boolean>()
        NetworkManager.addConnectivityListener(object : NetworkManager.ConnectivityReceiverListener {
            override fun onConnectionChange(isConnected: Boolean) {
                heard += isConnected
            }
        })
        // A listener that rebroadcasts what it hears does not hear its own rebroadcast again.
        NetworkManager.addConnectivityListener(ConnectivityStateListener(NetworkManager(context)))

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = ShadowNetwork.newInstance(1)
        // Drives every registered callback as the system would on losing and then regaining the
        // default network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }

        // One true for the state on registering, then false and true for the loss and return. Any
        // echo from the rebroadcasting listener would add entries here.
        assertEquals(listOf(true, false, true), heard)
    }
}
