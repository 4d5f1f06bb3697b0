/*
 * Wraps the single configuration object that holds a pop-up's device theme.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.abstact

interface IEventPopUpThemeDevice {
    val config: IEventPopUpThemeDeviceConfig
}
