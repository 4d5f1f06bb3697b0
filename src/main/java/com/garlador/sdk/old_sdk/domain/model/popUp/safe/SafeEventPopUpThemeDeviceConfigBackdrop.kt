/*
 * Backdrop settings, disabled with value 0 by default; SafeEventPopUpThemeDeviceConfig uses this
 * default when origin has no backdrop.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.safe

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfigBackdrop

class SafeEventPopUpThemeDeviceConfigBackdrop(
    override val isEnabled: Boolean = false,
    override val value: Int = 0
) : IEventPopUpThemeDeviceConfigBackdrop {
    /**
     * Used when origin has a backdrop; both fields are taken as they are.
     */
    constructor(origin: IEventPopUpThemeDeviceConfigBackdrop): this(
        isEnabled = origin.isEnabled,
        value = origin.value
    )
}
