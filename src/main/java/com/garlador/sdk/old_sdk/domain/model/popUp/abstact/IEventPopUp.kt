/*
 * Describes a pop-up event: its HTML, id, webhook parameters, position and theme.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.abstact

interface IEventPopUp {
    val id: String
    val html: String
    val webhookParams: Map<String, String>
    val position: String
    val themePopUpTheme: IEventPopUpTheme
}
