/*
 * Declares two popup operations: returning the dialog handle, and showing a message in an activity
 * with a listener attached.
 */
package com.garlador.sdk.old_sdkwv.domain

import android.app.Activity
import com.garlador.sdk.domain.IPopupInformationListener
import com.garlador.sdk.old_sdkwv.data.PopUpMessage
import com.garlador.sdk.presentation.ISOLDialog

internal interface IShowPopUpMessageUseCase {
  fun dialogPopup(): ISOLDialog
  fun show(activity: Activity, message: PopUpMessage, listener: IPopupInformationListener)
}
