/*
 * Screen positions a dialog can take, with a parser for lowercase hyphenated names.
 */
package com.garlador.sdk.old_sdkwv.data

enum class DialogPosition {
    CENTER,
    CENTER_LEFT,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    TOP_RIGHT,
    TOP_LEFT;

    companion object {
        fun fromString(value: String): DialogPosition {
            // A bare "left" or "right" maps to the vertically centred variant. Any other string,
            // including a different casing, throws IllegalStateException through error().
            return when (value) {
                "bottom-right" -> BOTTOM_RIGHT
                "bottom-left" -> BOTTOM_LEFT
                "top-right" -> TOP_RIGHT
                "top-left" -> TOP_LEFT
                "center" -> CENTER
                "right" -> CENTER_RIGHT
                "left" -> CENTER_LEFT
                else -> error("Unknown position: $value")
            }
        }
    }
}
