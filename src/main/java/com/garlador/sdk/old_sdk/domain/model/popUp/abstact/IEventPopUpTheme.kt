/*
 * Holds the outside-click closing flag and the device-specific theme of a pop-up.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.abstact

interface IEventPopUpTheme {
    val closeOnBackgroundClick: Boolean
    val deviceTheme: IEventPopUpThemeDevice
}
