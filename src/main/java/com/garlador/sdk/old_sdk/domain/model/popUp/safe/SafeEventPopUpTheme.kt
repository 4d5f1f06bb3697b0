/*
 * Copies an IEventPopUpTheme, keeping closeOnBackgroundClick and handing deviceTheme to
 * SafeEventPopUpThemeDevice for the next level of the chain.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.safe

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpTheme
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDevice

class SafeEventPopUpTheme : IEventPopUpTheme {
    override val closeOnBackgroundClick: Boolean
    override val deviceTheme: IEventPopUpThemeDevice

    /**
     * closeOnBackgroundClick is false unless given, while the copy constructor below takes
     * origin's value.
     */
    constructor(closeOnBackgroundClick: Boolean = false, deviceTheme: IEventPopUpThemeDevice) {
        this.closeOnBackgroundClick = closeOnBackgroundClick
        this.deviceTheme = deviceTheme
    }

    constructor(origin: IEventPopUpTheme) {
        this.closeOnBackgroundClick = origin.closeOnBackgroundClick
        this.deviceTheme = SafeEventPopUpThemeDevice(origin.deviceTheme)
    }
}
