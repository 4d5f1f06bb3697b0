/*
 * Backdrop settings: shadow flag and opacity percentage for ShadowBoxContainer.
 */
package com.garlador.sdk.presentation

data class ShadowBoxContainerViewModel(
    val enableShadow: Boolean,
    val opacity: Int,
)
