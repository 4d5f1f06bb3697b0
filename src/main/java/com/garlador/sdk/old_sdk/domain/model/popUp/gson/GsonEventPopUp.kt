/*
 * Gson model of a pop-up event; JSON keys match the property names, except "theme", which fills
 * themePopUpTheme.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.gson

import com.google.gson.annotations.SerializedName
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUp

class GsonEventPopUp(
    override val html: String,
    override val id: String,
    override val position: String,
    override val webhookParams: Map<String, String>,
    @SerializedName("theme") override val themePopUpTheme: GsonEventPopUpTheme
) : IEventPopUp
