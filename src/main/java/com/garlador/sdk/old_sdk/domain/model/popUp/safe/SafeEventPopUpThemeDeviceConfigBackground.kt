/*
 * Background settings whose shadow is always set. The primary constructor defaults it to a
 * disabled shadow, and the copy constructor either rebuilds origin's shadow or falls back to that
 * same default.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.safe

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfigBackground
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfigShadow

class SafeEventPopUpThemeDeviceConfigBackground(
    override val isEnabled: Boolean = false,
    override val colorCode: String = "",
    override val shadow: IEventPopUpThemeDeviceConfigShadow = SafeEventPopUpThemeDeviceConfigShadow()
) : IEventPopUpThemeDeviceConfigBackground {

    /**
     * colorCode is copied as it is, and a null origin.shadow becomes a shadow with isEnabled
     * false.
     */
    constructor(origin: IEventPopUpThemeDeviceConfigBackground): this(
        isEnabled = origin.isEnabled, // Default is false
        colorCode = origin.colorCode,
        shadow = origin.shadow?.let {
            SafeEventPopUpThemeDeviceConfigShadow(it)
        } ?: SafeEventPopUpThemeDeviceConfigShadow()
    )
}
