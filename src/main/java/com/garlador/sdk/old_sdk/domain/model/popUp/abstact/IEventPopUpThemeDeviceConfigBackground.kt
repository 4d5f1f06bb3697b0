/*
 * Describes a pop-up's background by enabled flag, colour string and optional shadow.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.abstact

interface IEventPopUpThemeDeviceConfigBackground {
    val isEnabled: Boolean
    val colorCode: String
    val shadow: IEventPopUpThemeDeviceConfigShadow?
}
