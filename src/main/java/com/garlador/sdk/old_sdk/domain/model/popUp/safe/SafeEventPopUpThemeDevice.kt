/*
 * Holds a device theme's config. The copy constructor always rebuilds origin.config through
 * SafeEventPopUpThemeDeviceConfig, where null parts get defaults, while the first constructor
 * keeps the config it is given.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.safe

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDevice
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfig

class SafeEventPopUpThemeDevice : IEventPopUpThemeDevice {
    override val config: IEventPopUpThemeDeviceConfig

    constructor(config: IEventPopUpThemeDeviceConfig) {
        this.config = config
    }

    constructor(origin: IEventPopUpThemeDevice) {
        this.config = SafeEventPopUpThemeDeviceConfig(origin.config)
    }
}
