package com.garlador.sdk.old_sdk.domain.model.popUp.gson

import com.google.gson.annotations.SerializedName
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDeviceConfigBackdrop

/**
 * The JSON keys are "enabled" and "value".
 */
class GsonEventPopUpThemeDeviceConfigBackdrop(
    @SerializedName("enabled") override val isEnabled: Boolean,
    override val value: Int
) : IEventPopUpThemeDeviceConfigBackdrop
