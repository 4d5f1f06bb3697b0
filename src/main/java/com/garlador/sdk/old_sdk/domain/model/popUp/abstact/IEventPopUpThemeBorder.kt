/*
 * Describes a pop-up border by integer width, colour string and corner radius.
 */
package com.garlador.sdk.old_sdk.domain.model.popUp.abstact

interface IEventPopUpThemeBorder {
    val width: Int
    val color: String
    val radius: Int
}
