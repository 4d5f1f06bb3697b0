/*
 * Moves the exit button relative to the content container in the shadow box. Each method clones
 * the box's constraints, ties two button edges to the content, applies them back, then sets
 * margins on the button's MarginLayoutParams.
 */
package com.garlador.sdk.presentation

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet

internal class PopupConstraintsHandler(
    private val shadowBoxContainer: ShadowBoxContainer,
    private val contentContainer: ContentContainer,
    private val exitButtonContainer: ExitButtonContainer,
) {
    /**
     * With top and end matched to the content, the margin insets the button from the content's
     * top-end corner, e.g. 16 means 16 px in from both edges.
     */
    fun positionExitButtonInside(marginInPixel: Int) {
        with(ConstraintSet()) {
            clone(shadowBoxContainer)

            connect(exitButtonContainer.id, ConstraintSet.TOP, contentContainer.id, ConstraintSet.TOP)
            connect(exitButtonContainer.id, ConstraintSet.END, contentContainer.id, ConstraintSet.END)

            applyTo(shadowBoxContainer)
        }

        exitButtonContainer.layoutParams =
            (exitButtonContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = marginInPixel
                marginEnd = marginInPixel
            }
    }

    fun positionExitButtonOutside() {
        with(ConstraintSet()) {
            clone(shadowBoxContainer)

            connect(exitButtonContainer.id, ConstraintSet.END, contentContainer.id, ConstraintSet.END)
            connect(exitButtonContainer.id, ConstraintSet.BOTTOM, contentContainer.id, ConstraintSet.TOP)

            applyTo(shadowBoxContainer)

        }

        // Bottom meets the content's top, so these negative half-size margins make the button
        // straddle that corner, e.g. width 48 gives rightMargin -24.
        exitButtonContainer.layoutParams =
                (exitButtonContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // offset by half the view dimensions
                    rightMargin = -exitButtonContainer.layoutParams.width / 2
                    bottomMargin = -exitButtonContainer.layoutParams.height / 2
                }
    }
}
