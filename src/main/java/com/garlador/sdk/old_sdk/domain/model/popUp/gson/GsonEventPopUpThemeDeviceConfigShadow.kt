/*
 * The shadow setting as Gson reads it: the JSON key "enabled" fills isEnabled, which stays false
 * when the key is absent.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.gson

import com.google.gson.annotations.SerializedName
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfigShadow

class GsonEventPopUpThemeDeviceConfigShadow(
    @SerializedName("enabled") override val isEnabled: Boolean
) : IEventPopUpThemeDeviceConfigShadow
