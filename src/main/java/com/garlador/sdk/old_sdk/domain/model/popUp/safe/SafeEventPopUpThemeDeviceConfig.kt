/*
 * Builds a device config from another IEventPopUpThemeDeviceConfig, replacing each null nested
 * part with a default instance. When backdrop and background are present, they are rebuilt through
 * their own Safe* copy constructors. Border and exitButton are kept as origin's own objects when
 * present and only replaced when null. isFixedSize and size are copied without change.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.safe

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeBorder
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfig
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfigBackdrop
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfigBackground
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeExitButton

class SafeEventPopUpThemeDeviceConfig(
    override val backdrop: IEventPopUpThemeDeviceConfigBackdrop,
    override val background: IEventPopUpThemeDeviceConfigBackground,
    override val isFixedSize: Boolean = false,
    override val size: Int = 400,
    override val border: IEventPopUpThemeBorder,
    override val exitButton: IEventPopUpThemeExitButton
) : IEventPopUpThemeDeviceConfig {
    /**
     * For example, an origin with a null backdrop and a null border gets a backdrop that is
     * disabled with value 0, and a border with an empty color and zero radius and width.
     */
    constructor(origin: IEventPopUpThemeDeviceConfig): this(
        backdrop = origin.backdrop?.let {
            SafeEventPopUpThemeDeviceConfigBackdrop(it)
        } ?: SafeEventPopUpThemeDeviceConfigBackdrop(),
        background = origin.background?.let {
            SafeEventPopUpThemeDeviceConfigBackground(it)
        } ?: SafeEventPopUpThemeDeviceConfigBackground(),
        isFixedSize = origin.isFixedSize, // Default is false
        size = origin.size, // Default is 400
        border = origin.border ?: SafeEventPopUpThemeBorder(),
        exitButton = origin.exitButton ?: SafeEventPopUpThemeExitButton()
    )
}
