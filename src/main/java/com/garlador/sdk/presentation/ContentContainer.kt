/*
 * Styles a ConstraintLayout as a dialog content box from a ContentContainerViewModel.
 * applyViewModel sets layout params from width and position, then elevation, then background
 * colour, then a rounded GradientDrawable with an optional border. The position decides which
 * parent edges the view is constrained to, and the border width also sets equal padding on all
 * four sides. Each call replaces the layout params and background outright, so it can be repeated
 * with a new view model.
 */
package com.garlador.sdk.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.garlador.sdk.old_sdkwv.data.DialogPosition

class ContentContainer : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Order matters: setBorder runs after setBackgroundColor and assigns a new background
     * drawable, so its fill, which carries the same colour, replaces the one set just before it.
     */
    fun applyViewModel(
        viewModel: ContentContainerViewModel,
    ) {
        setSizeAndPosition(viewModel)
        setShadow(viewModel)
        setBackgroundColor(viewModel)
        setBorder(viewModel)
    }

    private fun setBorder(viewModel: ContentContainerViewModel) {
        // A new drawable is built on every call, and its fill falls back to transparent when the
        // background colour is disabled, the same rule setBackgroundColor applies.
        val shape = GradientDrawable()
        val backgroundColor =
            if (viewModel.containerBackgroundColorEnabled) viewModel.containerBackgroundColorValue else Color.TRANSPARENT
        // Both branches keep the same stroke width, so the border's space is reserved either way;
        // only the stroke colour changes, and it is transparent when the border is off.
        if (viewModel.isBorderEnabled) {
            shape.setColor(backgroundColor)
            shape.setStroke(viewModel.borderWidth, viewModel.borderColor)
        } else {
            shape.setColor(backgroundColor)
            shape.setStroke(viewModel.borderWidth, Color.TRANSPARENT)
        }
        shape.cornerRadius = viewModel.borderRadius
        background = shape
        // Padding is one and a half border widths, truncated by toInt: a width of 4 gives 4 + 2.0
        // = 6, and a width of 3 gives 4.5, which becomes 4.
        val borderWithPadding = (viewModel.borderWidth + viewModel.borderWidth * 0.5).toInt()
        setPadding(borderWithPadding, borderWithPadding, borderWithPadding, borderWithPadding)
    }

    private fun setBackgroundColor(viewModel: ContentContainerViewModel) {
        if (viewModel.containerBackgroundColorEnabled) {
            // The argument is an Int, so this resolves to View.setBackgroundColor(Int) by overload
            // rather than calling this private method again.
            setBackgroundColor(viewModel.containerBackgroundColorValue)
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun setShadow(viewModel: ContentContainerViewModel) {
        elevation = if (viewModel.containerShadowEnabled) 16f else 0f
    }

    private fun setSizeAndPosition(viewModel: ContentContainerViewModel) {
        // Height always wraps content, while containerWidth is passed straight through, so it may
        // be a pixel size or a LayoutParams constant such as MATCH_PARENT.
        val newLayoutParams = LayoutParams(
            viewModel.containerWidth,
            LayoutParams.WRAP_CONTENT
        )
        // Constraining both opposite edges of an axis centres the view on that axis, and
        // constraining one edge pins it there; for example, CENTER_LEFT uses top and bottom to
        // centre vertically and start to pin it left.
        when (viewModel.position) {
            DialogPosition.TOP_RIGHT -> {
                newLayoutParams.endToEnd = PARENT_ID
                newLayoutParams.topToTop = PARENT_ID
            }
            DialogPosition.TOP_LEFT -> {
                newLayoutParams.startToStart = PARENT_ID
                newLayoutParams.topToTop = PARENT_ID
            }
            DialogPosition.BOTTOM_RIGHT -> {
                newLayoutParams.endToEnd = PARENT_ID
                newLayoutParams.bottomToBottom = PARENT_ID
            }
            DialogPosition.BOTTOM_LEFT -> {
                newLayoutParams.startToStart = PARENT_ID
                newLayoutParams.bottomToBottom = PARENT_ID
            }
            DialogPosition.CENTER -> {
                newLayoutParams.startToStart = PARENT_ID
                newLayoutParams.topToTop = PARENT_ID
                newLayoutParams.endToEnd = PARENT_ID
                newLayoutParams.bottomToBottom = PARENT_ID
            }
            DialogPosition.CENTER_LEFT -> {
                newLayoutParams.bottomToBottom = PARENT_ID
                newLayoutParams.startToStart = PARENT_ID
                newLayoutParams.topToTop = PARENT_ID
            }
            DialogPosition.CENTER_RIGHT -> {
                newLayoutParams.bottomToBottom = PARENT_ID
                newLayoutParams.endToEnd = PARENT_ID
                newLayoutParams.topToTop = PARENT_ID
            }
        }
        // Fresh params replace the old ones completely, so no constraint from an earlier position
        // carries over.
        layoutParams = newLayoutParams
    }
}
