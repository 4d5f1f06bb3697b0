/*
 * A dialog size, with flags saying whether it is in pixels or percent.
 */
package com.garlador.sdk.old_sdkwv.data

internal data class DialogSize(
    val isSizeInPixels: Boolean,
    val isSizeInPercent: Boolean,
    val size: Int
)
