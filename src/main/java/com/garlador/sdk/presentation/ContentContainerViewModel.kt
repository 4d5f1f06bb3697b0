/*
 * Holds every value ContentContainer.applyViewModel reads to size, place, shadow, colour and
 * border the content box, with colours as Android colour ints.
 */
package com.garlador.sdk.presentation

import com.garlador.sdk.old_sdkwv.data.DialogPosition

data class ContentContainerViewModel(
    val containerWidth: Int,
    val containerShadowEnabled: Boolean,
    val containerBackgroundColorEnabled: Boolean,
    val containerBackgroundColorValue: Int,
    val isBorderEnabled: Boolean,
    val borderRadius: Float,
    val borderColor: Int,
    val borderWidth: Int,
    val position: DialogPosition,
)
