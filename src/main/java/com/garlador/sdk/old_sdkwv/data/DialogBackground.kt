/*
 * Dialog background color setting; it is disabled unless isEnabled is passed in.
 */
package com.garlador.sdk.old_sdkwv.data

internal data class DialogBackground(
    val isEnabled: Boolean = false,
    val colorCode: String
)
