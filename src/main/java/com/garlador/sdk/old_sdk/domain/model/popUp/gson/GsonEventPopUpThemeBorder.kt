/*
 * Gson model of a border; with no annotations, its JSON keys are the property names color, radius
 * and width.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.gson

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUpThemeBorder

class GsonEventPopUpThemeBorder(
    override val color: String,
    override val radius: Int,
    override val width: Int,
) : IEventPopUpThemeBorder
