/*
 * Holds only a flag for whether the shadow is turned on.
 */
package com.garlador.sdk.old_sdkwv.data

internal data class Shadow(val isEnabled: Boolean)
