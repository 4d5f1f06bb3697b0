package com.garlador.sdk

import android.content.Intent
import com.garlador.sdk.domain.ILoginMetadata
import com.garlador.sdk.domain.ILoginResult

/**
 * The Manager interface utilized to interact with and control the SDK
 */
interface GarladorManagerInterface {
    /**
     * Sets the SDK delegate to receive SDK popup callbacks
     */
    fun setGarladorPopupDelegate(garladorPopupDelegate: GarladorPopupDelegate?)

    /**
     * Notifies the SDK onNewIntent lifecycle events
     * @param intent the new intent
     */
    fun onNewIntent(intent: Intent?)

    /**
     * Register to receive logs from the SDK
     *
     * @see GarladorLogListener
     * @see removeGarladorLogListener
     */
    fun registerGarladorLogListener(garladorLogListener: GarladorLogListener)

    /**
     * Remove this callback listener from the logs delegate
     */
    fun removeGarladorLogListener(garladorLogListener: GarladorLogListener)

    /**
     * Dismiss a showing Garlador popup
     */
    fun dismissGarladorPopup()

    /**
     * Logout and reset logged in state
     */
    fun logout()

    /**
     * Log in by passing a login metadata object
     * @see [com.garlador.sdk.domain.ILoginMetadata]
     * @see [com.garlador.sdk.domain.ILoginResult]
     */
    fun login(loginMetadata: ILoginMetadata): ILoginResult

    /**
     * Emit an event with transaction amount and meta fields
     */
    fun emitEvent(txType: String, txAmount: Double?, customFields: String)

    /**
     * Alert the SDK that a push notification was delivered to a device
     */
    fun sendPushDeliveredAnalyticsEvent(intent: Intent?)

    /**
     * Retrieve the current login state data currently used in SDK, or `null` if no active login state
     *
     * @see [ILoginMetadata]
     */
    fun currentLoginInfo(): ILoginMetadata?
}
