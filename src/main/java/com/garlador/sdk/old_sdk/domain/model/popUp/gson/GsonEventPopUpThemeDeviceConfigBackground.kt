/*
 * Gson model of the background, reading isEnabled from "enabled" and colorCode from "color";
 * shadow keeps its property name.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.gson

import com.google.gson.annotations.SerializedName
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfigBackground

class GsonEventPopUpThemeDeviceConfigBackground(
    @SerializedName("enabled") override val isEnabled: Boolean,
    @SerializedName("color") override val colorCode: String,
    override val shadow: GsonEventPopUpThemeDeviceConfigShadow
) : IEventPopUpThemeDeviceConfigBackground
