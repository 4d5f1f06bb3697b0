/*
 * Reports whether the device is online by reading the capabilities of ConnectivityManager's active
 * network.
 */
package com.garlador.sdk.old_sdk.domain.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal object NetworkStateUtil {

    /**
     * True when the default network can reach the internet.
     */
    fun isDeviceOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one with unknown capabilities, counts as offline.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
