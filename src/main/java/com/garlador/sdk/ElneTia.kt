package com.garlador.sdk

import android.content.Intent
import com.garlador.sdk.domain.ILoginMetadata
import com.garlador.sdk.domain.ILoginResult
import com.garlador.sdk.domain.exception.EmitEventFailedException
import com.garlador.sdk.domain.exception.LoginFailedException

/**
 * The primary interface to the Garlador SDK.
 */
class ElneTia {

    /**
     * Every method forwards to one shared manager, so callers need no instance of this class.
     */
    companion object {
        /**
         * Obtained on first use of any method here; Kotlin lazy initialises once, synchronised
         * across threads by default.
         */
        private val manager: GarladorManagerInterface by lazy { GarladorManager.getInstance() }

        // MARK: SDK Methods

        /**
         * @param loginMetadata the LoginMetadata object defined
         * @return login result on finish
         * @see [ILoginMetadata]
         * @see [ILoginResult]
         */
        @Throws(LoginFailedException::class)
        fun onLogin(loginMetadata: ILoginMetadata): ILoginResult {
            // The declared LoginFailedException lets Java callers see and catch the failure.
            return manager.login(loginMetadata)
        }

        /**
         * logout and shutdown SDK services
         */
        fun onLogout() {
            manager.logout()
        }

        /**
         * The declared EmitEventFailedException lets Java callers see and catch the failure;
         * txAmount may be null.
         */
        @Throws(EmitEventFailedException::class)
        fun onEmitEvent(txType: String, txAmount: Double?, customFields: String) {
            manager.emitEvent(txType, txAmount, customFields)
        }

        /**
         * The current login information stored
         * @returns the current logged in metadata
         * @see [ILoginMetadata]
         */
        fun currentLoginInfo(): ILoginMetadata? {
            return manager.currentLoginInfo()
        }

        /**
         * Close any open Garlador Popups
         */
        fun dismissGarladorPopup() {
            manager.dismissGarladorPopup()
        }

        /**
         * Allow the developer to receive logs through passed in callback
         * @param logListener Callbacks that will receive sdk log events
         */
        fun registerGarladorLogListener(logListener: GarladorLogListener) {
            manager.registerGarladorLogListener(logListener)
        }

        /**
         * Removes the log listener to disable logs callback
         * @param logListener Previously registered callback
         */
        fun removeGarladorLogListener(logListener: GarladorLogListener) {
            manager.removeGarladorLogListener(logListener)
        }

        /**
         * Allow the developer to control popup callbacks
         * @param delegate GarladorPopupDelegate object to listen to callbacks.
         */
        fun setGarladorPopupDelegate(delegate: GarladorPopupDelegate?) {
            // Accepts null as well as a delegate.
            manager.setGarladorPopupDelegate(delegate)
        }

        /**
         * Lifecycle Methods
         *
         * Notifies the sdk of a new [Intent]
         * @param intent
         */
        fun onNewIntent(intent: Intent?) {
            // A null intent is passed through unchanged.
            manager.onNewIntent(intent)
        }
    }

}
