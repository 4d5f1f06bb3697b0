/*
 * Exit button settings; with no arguments it is disabled, outside the dialog and without a border,
 * with an empty color and size 0.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.safe

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeExitButton

class SafeEventPopUpThemeExitButton(
    override val isEnabled: Boolean = false,
    override val insideDialog: Boolean = false,
    override val hasBorder: Boolean = false,
    override val colorCode: String = "",
    override val size: Int = 0
) : IEventPopUpThemeExitButton
