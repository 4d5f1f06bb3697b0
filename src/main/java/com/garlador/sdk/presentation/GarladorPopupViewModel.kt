/*
 * Holds a single setting: whether tapping outside closes the popup.
 */
package com.garlador.sdk.presentation

data class GarladorPopupViewModel(val shouldCloseByOutsideClick: Boolean)
