/*
 * Wraps any IEventPopUp in a concrete pop-up whose theme tree is rebuilt from the Safe* classes,
 * so missing parts below the theme get default values. The copy constructor keeps html, id,
 * position and webhookParams from origin as they are. It passes the theme to SafeEventPopUpTheme,
 * which carries the rebuild down the chain.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.safe

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUp
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpTheme

class SafeEventPopUp : IEventPopUp {
    override val html: String
    override val id: String
    override val position: String
    override val webhookParams: Map<String, String>
    override val themePopUpTheme: IEventPopUpTheme

    /**
     * Builds a pop-up from explicit values; position falls back to "center" only here, not in the
     * copy constructor.
     */
    constructor(
        html: String,
        id: String,
        position: String = "center",
        webhookParams: Map<String, String>,
        themePopUpTheme: IEventPopUpTheme
    ) {
        this.html = html
        this.id = id
        this.position = position
        this.webhookParams = webhookParams
        this.themePopUpTheme = themePopUpTheme
    }

    constructor(origin: IEventPopUp) {
        this.html = origin.html
        this.id = origin.id
        this.position = origin.position
        this.webhookParams = origin.webhookParams
        this.themePopUpTheme = SafeEventPopUpTheme(origin.themePopUpTheme)
    }
}
