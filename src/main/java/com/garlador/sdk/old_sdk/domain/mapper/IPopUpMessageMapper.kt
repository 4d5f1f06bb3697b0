/*
 * Declares the contract for turning a parsed pop-up event into a PopUpMessage that can be
 * displayed.
 */
package com.garlador.sdk.old_sdk.domain.mapper

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUp
import com.garlador.sdk.old_sdkwv.data.PopUpMessage

internal interface IPopUpMessageMapper {
    fun map(eventPopUp: IEventPopUp): PopUpMessage
}
