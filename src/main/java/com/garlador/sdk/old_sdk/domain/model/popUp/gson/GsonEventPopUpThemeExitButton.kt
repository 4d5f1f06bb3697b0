/*
 * Gson model of the exit button, mapping the JSON keys "enabled", "inside", "border" and "color"
 * onto differently named properties; size keeps its own name.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.gson

import com.google.gson.annotations.SerializedName
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeExitButton

class GsonEventPopUpThemeExitButton(
    @SerializedName("enabled") override val isEnabled: Boolean,
    @SerializedName("inside") override val insideDialog: Boolean,
    @SerializedName("border") override val hasBorder: Boolean,
    @SerializedName("color") override val colorCode: String,
    override val size: Int
) : IEventPopUpThemeExitButton
