/*
 * Fluent builder: each add or set call returns the builder for chaining, build yields the
 * IDialogView, and ISOLDialog adds dialogPopup access.
 */
package com.garlador.sdk.presentation

import android.app.Activity
import com.garlador.sdk.domain.IPopupInformationListener

internal interface IDialogViewBuilder : ISOLDialog {
    fun addViewModelFactory(viewModelFactory: GarladorPopupViewModelFactory): IDialogViewBuilder

    fun addActivity(activity: Activity): IDialogViewBuilder

    fun setPopupInformationListener(
        popupInfoEventListener: IPopupInformationListener,
    ): IDialogViewBuilder

    fun build(): IDialogView
}
