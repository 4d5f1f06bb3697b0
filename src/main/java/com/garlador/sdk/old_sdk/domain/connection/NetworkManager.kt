/*
 * Tracks network availability in state shared across instances: a listener list and a last-known
 * flag held in the companion. initialize registers a default-network callback that updates the
 * flag and pushes it to every listener, and any instance's notify reaches all listeners.
 */
package com.garlador.sdk.old_sdk.domain.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.CopyOnWriteArrayList

class NetworkManager(private val context: Context) {

    interface ConnectivityReceiverListener {
        fun onConnectionChange(isConnected: Boolean)
    }

    companion object {
        /**
         * A copy-on-write list lets listeners add or remove themselves during notification,
         * because forEach walks a snapshot.
         */
        private val listeners: MutableList<ConnectivityReceiverListener> = CopyOnWriteArrayList()

        /**
         * Starts true, so anything that reads it before a callback arrives sees connected.
         */
        internal var latestIsNetworkAvailable = true

        fun addConnectivityListener(listener: ConnectivityReceiverListener) {
            // The listener receives the current state before it is added, so this call reaches
            // only that listener.
            listener.onConnectionChange(latestIsNetworkAvailable)
            listeners.add(listener)
        }

        fun removeConnectivityListener(listener: ConnectivityReceiverListener) {
            listeners.remove(listener)
        }
    }

    internal fun notifyConnectionStateChanged() {
        listeners.forEach { listener ->
            listener.onConnectionChange(latestIsNetworkAvailable)
        }
    }

    fun initialize() {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {

                override fun onAvailable(network: Network) {
                    latestIsNetworkAvailable = true
                    notifyConnectionStateChanged()
                }

                override fun onLost(network: Network) {
                    latestIsNetworkAvailable = false
                    notifyConnectionStateChanged()
                }
            })
        } catch (e: Exception) {
            // Registration failed, so no callbacks will follow; listeners already registered are
            // not told of this change.
            latestIsNetworkAvailable = false
        }
    }
}
