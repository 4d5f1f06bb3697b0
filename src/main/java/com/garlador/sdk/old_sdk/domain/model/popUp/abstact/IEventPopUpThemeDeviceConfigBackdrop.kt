package com.garlador.sdk.old_sdk.domain.model.popUp.abstact

interface IEventPopUpThemeDeviceConfigBackdrop {
    val isEnabled: Boolean
    /**
     * The backdrop's opacity in percent.
     */
    val value: Int
}
