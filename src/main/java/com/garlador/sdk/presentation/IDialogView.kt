/*
 * Describes a popup that can be shown and dismissed, exposes its PopUpMessage and takes an
 * information listener.
 */
package com.garlador.sdk.presentation

import com.garlador.sdk.domain.IPopupInformationListener
import com.garlador.sdk.old_sdkwv.data.PopUpMessage

internal interface IDialogView {
    fun displayPopup()

    fun dismissPopup()

    fun message(): PopUpMessage

    fun setPopupInformationListener(popupInfoEventListener: IPopupInformationListener)
}
