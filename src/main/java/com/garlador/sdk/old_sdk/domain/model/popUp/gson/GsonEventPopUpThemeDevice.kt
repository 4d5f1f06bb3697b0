/*
 * Gson model wrapping the device config, which is read from the "mobile" key.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.gson

import com.google.gson.annotations.SerializedName
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeDevice

class GsonEventPopUpThemeDevice(
    @SerializedName("mobile") override val config: GsonEventPopUpThemeDeviceConfig
) : IEventPopUpThemeDevice
