/*
 * Saves two boolean flags in an app-private SharedPreferences file, stored as the strings "true"
 * or "false". Each getter returns null when its flag was never saved or has been cleared, so
 * callers can tell "unset" apart from false. Every method opens the same named file through
 * sharedPreferences.
 */
package com.elnetia.utility

import android.content.Context
import android.content.SharedPreferences
import com.facebook.react.bridge.ReactContext

object PreferencesUtilities {

    private const val PREFERENCES_KEY = "garlador_bridge"
    private const val SHOULD_OPEN_POPUP_PREFS = "shouldOpenPopup"
    private const val SHOULD_DISMISS_FOR_NAV_PREFS = "shouldDismissForNav"

    /**
     * apply() writes to disk in the background, but a read right after it sees the new value.
     */
    fun saveShouldOpenPopup(context: ReactContext, shouldOpen: Boolean) {
        sharedPreferences(context)
            .edit()
            .putString(SHOULD_OPEN_POPUP_PREFS, shouldOpen.toString())
            .apply()
    }

    /**
     * Any stored text other than "true" (case ignored) reads as false.
     */
    fun getShouldOpenPopup(context: ReactContext): Boolean? {
        return sharedPreferences(context)
            .getString(SHOULD_OPEN_POPUP_PREFS, null)?.toBoolean()
    }

    fun saveShouldDismissForNav(context: ReactContext, shouldDismiss: Boolean) {
        sharedPreferences(context)
            .edit()
            .putString(SHOULD_DISMISS_FOR_NAV_PREFS, shouldDismiss.toString())
            .apply()
    }

    fun getShouldDismissForNav(context: ReactContext): Boolean? {
        return sharedPreferences(context)
            .getString(SHOULD_DISMISS_FOR_NAV_PREFS, null)?.toBoolean()
    }

    /**
     * Both keys are removed in one edit, so later reads of either flag return null.
     */
    fun clear(context: ReactContext) {
        sharedPreferences(context)
            .edit()
            .remove(SHOULD_OPEN_POPUP_PREFS)
            .remove(SHOULD_DISMISS_FOR_NAV_PREFS)
            .apply()
    }

    private fun sharedPreferences(context: ReactContext): SharedPreferences {
        return context.getSharedPreferences(
            PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )
    }
}
