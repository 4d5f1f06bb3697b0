/*
 * A single on/off flag for a theme's shadow.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.abstact

interface IEventPopUpThemeDeviceConfigShadow {
    val isEnabled: Boolean
}
