package com.garlador.sdk.old_sdk.domain.connection

class ConnectivityStateListener(private val manager: NetworkManager) : NetworkManager.ConnectivityReceiverListener {

    /**
     * Overwrites the shared state, then rebroadcasts it to every registered listener.
     */
    override fun onConnectionChange(isConnected: Boolean) {

        NetworkManager.latestIsNetworkAvailable = isConnected

        manager.notifyConnectionStateChanged()
    }
}
