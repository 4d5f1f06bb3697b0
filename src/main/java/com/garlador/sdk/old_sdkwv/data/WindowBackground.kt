/*
 * Pairs an on/off flag with an integer value for the window background.
 */
package com.garlador.sdk.old_sdkwv.data

internal data class WindowBackground(val isEnabled: Boolean, val value: Int)
