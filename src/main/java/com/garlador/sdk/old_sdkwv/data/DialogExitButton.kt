/*
 * Settings for a dialog's exit button, including its placement and size.
 */
package com.garlador.sdk.old_sdkwv.data

internal data class DialogExitButton(
    val isEnabled: Boolean,
    val insideDialog: Boolean,
    val hasBorder: Boolean,
    val colorCode: String,
    val size: Int
)
