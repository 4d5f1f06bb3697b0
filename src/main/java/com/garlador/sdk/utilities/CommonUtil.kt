package com.garlador.sdk.utilities

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

internal object CommonUtil {

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    fun hideInputBoard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
