/*
 * Gson model of the pop-up theme, which reads the device theme from the "deviceToPopupTheme" key.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.gson

import com.google.gson.annotations.SerializedName
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpTheme

class GsonEventPopUpTheme(
    @SerializedName("closeOnBackgroundClick") override val closeOnBackgroundClick: Boolean,
    @SerializedName("deviceToPopupTheme") override val deviceTheme: GsonEventPopUpThemeDevice
) : IEventPopUpTheme
