/*
 * Popup backdrop layout: applyViewModel sizes it to match a FrameLayout parent and paints it
 * either transparent or black, with alpha taken from the view model's opacity percentage and
 * turned into an #AARRGGBB string by setColorAlpha.
 */
package com.garlador.sdk.presentation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

internal class ShadowBoxContainer : ConstraintLayout {

    constructor (context: Context) : super(context)

    constructor (context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet,
    )

    fun applyViewModel(viewModel: ShadowBoxContainerViewModel) {
        // Replaces any layout params the view already had.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        if (viewModel.enableShadow) {
            setBackgroundColor(Color.parseColor(setColorAlpha(viewModel.opacity, "#000000")))
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun setColorAlpha(percentage: Int, colorCode: String): String {
        val colorString = colorCode.replace("#", "")
        val newColor = StringBuilder(colorString)
        // Scales the percentage to 0–255 and truncates, e.g. 50 gives 127 (7f), so "#7f000000"; 5
        // gives 12 (c), zero-padded to "#0c000000".
        val alpha = (percentage.toDouble() / 100 * 255).toInt()

        Integer.toHexString(alpha).apply {
            if (this.length == 1) {
                newColor.insert(0, "#0${Integer.toHexString(alpha)}")
            } else {
                newColor.insert(0, "#${Integer.toHexString(alpha)}")
            }
        }
        return newColor.toString()
    }
}
