package com.garlador.sdk.old_sdkwv.domain

import android.app.Activity
import android.os.Handler
import com.garlador.sdk.domain.IPopupInformationListener
import com.garlador.sdk.old_sdkwv.data.PopUpMessage
import com.garlador.sdk.presentation.ISOLDialog

/**
 * This use case is a simple wrapper which posts calls to
 * the wrapped [IShowPopUpMessageUseCase] through the given handler.
 */
internal class InMainThreadShowPopUpMessageUseCase(
    private val handler: Handler,
    private val origin: IShowPopUpMessageUseCase
) : IShowPopUpMessageUseCase {
  /**
   * Not posted: runs on the caller's thread and returns the wrapped dialog directly.
   */
  override fun dialogPopup(): ISOLDialog {
    return origin.dialogPopup()
  }

  override fun show(activity: Activity, message: PopUpMessage, listener: IPopupInformationListener) {
    // Returns before the wrapped show runs; that call happens later on the handler's thread.
    handler.post {origin.show(activity, message, listener) }
  }
}
