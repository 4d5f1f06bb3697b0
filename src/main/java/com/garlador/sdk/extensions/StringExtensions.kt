package com.garlador.sdk.extensions

import android.graphics.Color

/**
 * A "#RRGGBB" or "#AARRGGBB" code as a colour int.
 */
internal fun String.getAsColor(): Int = Color.parseColor(this)
