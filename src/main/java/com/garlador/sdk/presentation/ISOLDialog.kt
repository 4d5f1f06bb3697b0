package com.garlador.sdk.presentation

/**
 * Gives access to the GarladorPopup; IDialogViewBuilder inherits this.
 */
internal interface ISOLDialog {
    fun dialogPopup(): GarladorPopup?
}
