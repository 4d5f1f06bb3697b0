/*
 * Gson model of the device config, read under the JSON names backdrop, background, isFixedSize,
 * size, border and exitButton.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.gson

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfig

/**
 * Overrides each nullable interface section with a non-null type, which Kotlin allows when
 * overriding a val.
 */
class GsonEventPopUpThemeDeviceConfig(
    override val backdrop: GsonEventPopUpThemeDeviceConfigBackdrop,
    override val background: GsonEventPopUpThemeDeviceConfigBackground,
    override val isFixedSize: Boolean,
    override val size: Int,
    override val border: GsonEventPopUpThemeBorder,
    override val exitButton: GsonEventPopUpThemeExitButton
): IEventPopUpThemeDeviceConfig
