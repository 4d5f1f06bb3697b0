package com.garlador.sdk.old_sdk.domain.connection

class ConnectivityStateListener(private val manager: NetworkManager) : NetworkManager.ConnectivityReceiverListener {

    /**
     * Overwrites the shared state, then rebroadcasts it to every registered listener; a state
     * that is already the shared one (its own rebroadcast) is not sent again.
     */
    override fun onConnectionChange(isConnected: Boolean) {
        if (NetworkManager.latestIsNetworkAvailable == isConnected) return

        NetworkManager.latestIsNetworkAvailable = isConnected

        manager.notifyConnectionStateChanged()
    }
}
