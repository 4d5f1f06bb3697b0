/*
 * Groups window background, dialog background, shadow and border settings.
 */
package com.garlador.sdk.old_sdkwv.data

internal data class DialogTheme(
    val windowBackground: WindowBackground,
    val dialogBackground: DialogBackground,
    val shadow: Shadow,
    val border: Border
)
