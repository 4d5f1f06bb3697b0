/*
 * Holds exit-button display settings: enabled, inside-dialog flag, border, pixel size, colors.
 */
package com.garlador.sdk.presentation

data class ExitButtonContainerViewModel(
    val isEnabled: Boolean,
    val isInsideDialog: Boolean,
    val hasBorder: Boolean,
    val buttonSizeInPixel: Int,
    val color: Int,
    val borderColor: Int,
)
