/*
 * Tracks whether the device is online and tells registered listeners when that changes. On each
 * broadcast, onReceive recomputes the state and stores it, then notifies only if it differs from
 * the last state it reported. The listener list and both state flags live in the companion object,
 * so every receiver instance shares them. A new listener is told the current state at once, before
 * it is added to the list.
 */
package com.garlador.sdk.old_sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.garlador.sdk.old_sdk.domain.connection.NetworkManager
import com.garlador.sdk.old_sdk.domain.connection.NetworkStateUtil

internal class ConnectivityReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val appContext = context.applicationContext
        val isConnected = NetworkStateUtil.isDeviceOnline(appContext)
        isNetworkAvailable = isConnected

        // The current state was already stored above, so later listeners still get it. A repeat
        // reading, such as true after true, returns here without notifying anyone.
        if (latestIsNetworkAvailable == isConnected) {
            return
        }

        latestIsNetworkAvailable = isConnected
        getListeners().forEach { it.onConnectionChange(isNetworkAvailable) }

        if (isLogEnabled) {
            Log.d(TAG, "onReceive: isNetworkAvailable - $isNetworkAvailable")
        }
    }

    companion object {

        private const val TAG = "ConnectivityReceiver"
        private val isLogEnabled = false
        /**
         * Both flags start as true, so if the first broadcast reports online, no listener is
         * notified; only a first offline reading triggers a callback.
         */
        private var isNetworkAvailable = true
        private var latestIsNetworkAvailable = true
        private var connectivityReceiverListeners: MutableList<NetworkManager.ConnectivityReceiverListener>? = null

        fun addConnectivityReceiverListener(listener: NetworkManager.ConnectivityReceiverListener) {
            listener.onConnectionChange(isNetworkAvailable)
            getListeners().add(listener)

            if (isLogEnabled) {
                Log.d(TAG, "addConnectivityReceiverListener: $listener")
            }
        }

        fun removeConnectivityReceiverListener(listener: NetworkManager.ConnectivityReceiverListener) {
            getListeners().remove(listener)

            if (isLogEnabled) {
                Log.d(TAG, "removeConnectivityReceiverListener: $listener")
            }
        }

        /**
         * Creates the list on first use, so callers never receive null.
         */
        private fun getListeners(): MutableList<NetworkManager.ConnectivityReceiverListener> {
            if (connectivityReceiverListeners == null) {
                connectivityReceiverListeners = ArrayList()
            }

            return connectivityReceiverListeners!!
        }
    }
}
