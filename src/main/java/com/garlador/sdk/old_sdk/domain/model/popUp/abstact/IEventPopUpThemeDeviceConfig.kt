/*
 * Groups a pop-up's visual sections and size; every section is nullable, yet PopUpMessageMapper
 * force-unwraps each one.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.abstact

interface IEventPopUpThemeDeviceConfig {
    val backdrop: IEventPopUpThemeDeviceConfigBackdrop?
    val background: IEventPopUpThemeDeviceConfigBackground?
    val isFixedSize: Boolean
    val size: Int
    val border: IEventPopUpThemeBorder?
    val exitButton: IEventPopUpThemeExitButton?
}
