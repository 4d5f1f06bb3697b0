/*
 * Describes whether a dialog border is drawn and how it looks.
 */
package com.garlador.sdk.old_sdkwv.data

internal data class Border(
    val isEnabled: Boolean,
    val colorCode: String,
    val radius: Float,
    val width: Int
)
