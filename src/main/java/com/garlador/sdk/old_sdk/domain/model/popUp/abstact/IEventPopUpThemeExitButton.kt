/*
 * Describes the exit button's visibility, placement, colour, size and border flag.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.abstact

interface IEventPopUpThemeExitButton {
    val isEnabled: Boolean
    val insideDialog: Boolean
    val colorCode: String
    val size: Int
    val hasBorder: Boolean
}
