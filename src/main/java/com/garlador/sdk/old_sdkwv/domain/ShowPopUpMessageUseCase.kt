/*
 * Shows a popup message by giving the injected builder the activity, a view model factory made
 * from that activity and message, and the listener. It then builds the view, hides the soft
 * keyboard and displays the view.
 */
package com.garlador.sdk.old_sdkwv.domain

import android.app.Activity
import com.garlador.sdk.domain.IPopupInformationListener
import com.garlador.sdk.old_sdkwv.data.PopUpMessage
import com.garlador.sdk.presentation.IDialogViewBuilder
import com.garlador.sdk.presentation.ISOLDialog
import com.garlador.sdk.presentation.GarladorPopupViewModelFactory
import com.garlador.sdk.utilities.CommonUtil

internal class ShowPopUpMessageUseCase(
    private val dialogViewBuilder: IDialogViewBuilder
) : IShowPopUpMessageUseCase {

  override fun dialogPopup(): ISOLDialog {
    // The builder must also implement ISOLDialog, or this cast throws ClassCastException.
    return dialogViewBuilder as ISOLDialog
  }
  override fun show(
      activity: Activity,
      message: PopUpMessage,
      listener: IPopupInformationListener
  ) {
    val view = dialogViewBuilder
        .addActivity(activity)
        .addViewModelFactory(GarladorPopupViewModelFactory(activity, message))
        .setPopupInformationListener(listener)
        .build()

    CommonUtil.hideInputBoard(activity)
    view.displayPopup()
  }
}
