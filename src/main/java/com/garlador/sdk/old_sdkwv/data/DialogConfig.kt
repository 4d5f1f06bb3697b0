/*
 * Groups a dialog's placement, look, size and whether an outside click closes it.
 */
package com.garlador.sdk.old_sdkwv.data

internal data class DialogConfig(
    val position: DialogPosition,
    val theme: DialogTheme,
    val exitButton: DialogExitButton,
    val dialogSize: DialogSize,
    val shouldCloseByOutsideClick: Boolean
)
