/*
 * Plain border values; with no arguments the color is empty and radius and width are zero.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.safe

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeBorder

class SafeEventPopUpThemeBorder(
    override val color: String = "",
    override val radius: Int = 0,
    override val width: Int = 0
) : IEventPopUpThemeBorder
