package com.garlador.sdk.domain

import com.garlador.sdk.presentation.IDialogView

/**
 * Every method has an empty default body, so implementers override only what they need. Each
 * receives the dialog so it can act on it.
 */
internal interface IPopupInformationListener {
    /**
     * This is called when a mobile popup is clicked
     */
    fun onTapDismissAction(dialog: IDialogView, popupInfoEventDismissType: PopupDismissActionType) {}
    /**
     * This is called just before the mobile popup is clicked with the url passed in as a value to the action parameter.
     */
    fun onTapWebExternalNavigation(dialog: IDialogView, link: String){}

    /**
     * This is called before the popup is opened with a link
     */
    fun onTapWebInternalNavigation(dialog: IDialogView, link: String) {}

    /**
     * This is called when a custom trigger is tapped
     */
    fun onTapWebTrigger(dialog: IDialogView, message: String){}
}
