/*
 * Builds a GarladorPopup step by step. addActivity must come first, because it creates the popup
 * that the other setters and build need. Each setter returns the builder for chaining, and calling
 * addActivity again replaces the popup along with any factory or listener set on the old one.
 */
package com.garlador.sdk.presentation

import android.app.Activity
import com.garlador.sdk.R
import com.garlador.sdk.domain.IPopupInformationListener

internal class DialogViewBuilder : IDialogViewBuilder {

    private var dialogView: GarladorPopup? = null
    private var activity: Activity? = null

    override fun addViewModelFactory(viewModelFactory: GarladorPopupViewModelFactory): IDialogViewBuilder {
        (dialogView ?: error("You have to create dialog first")).viewModelFactory = viewModelFactory
        return this
    }

    override fun addActivity(activity: Activity): IDialogViewBuilder {
        this.activity = activity
        dialogView = GarladorPopup(activity, R.style.DialogTheme)
        return this
    }

    override fun setPopupInformationListener(popupInfoEventListener: IPopupInformationListener): IDialogViewBuilder {
        (dialogView ?: error("You have to create dialog first")).setPopupInformationListener(popupInfoEventListener)
        return this
    }

    /**
     * error throws IllegalStateException when addActivity has not run yet, whereas dialogPopup
     * returns null in that case.
     */
    override fun build(): IDialogView = dialogView ?: error("You have to create dialog first")

    override fun dialogPopup(): GarladorPopup? {
        return dialogView
    }
}
