/*
 * Shadow flag, off by default; its copy constructor only reads origin.isEnabled, so the background
 * chain ends here.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.safe

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfigShadow

class SafeEventPopUpThemeDeviceConfigShadow(
    override val isEnabled: Boolean = false
) : IEventPopUpThemeDeviceConfigShadow {
    constructor(origin: IEventPopUpThemeDeviceConfigShadow): this(
        origin.isEnabled
    )
}
