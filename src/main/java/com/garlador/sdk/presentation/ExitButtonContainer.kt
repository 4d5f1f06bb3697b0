/*
 * Draws a round close button as a custom image view. applyViewModel copies size, colours and the
 * border flag into fields, then sets the square layout size, visibility and elevation. onDraw
 * rebuilds two paths from those fields on every draw: it strokes an outline with the border colour
 * only when the border flag is set, and it always fills a cross with the button colour. Every
 * point of both paths is placed relative to a box derived from frame, so an enabled view model
 * must be applied before the view is first drawn.
 */
package com.garlador.sdk.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.floor

class ExitButtonContainer : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * A single Paint serves both paths and is reset before each use, so the outline's stroke style
     * and colour never leak into the cross fill.
     */
    private val paint = Paint()
    /**
     * Recomputed from frame at the start of every onDraw, group is the reference box for every
     * point of both paths.
     */
    private val group = RectF()
    private val circleRect = RectF()
    /**
     * Only applyViewModel with isEnabled true assigns frame, and onDraw reads it first, so drawing
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var frame: RectF
    /**
     * Paths and rectangles are kept as fields and reset before being rebuilt, so each draw refills
     * the same objects instead of creating new ones.
     */
    private val circlePath = Path()

    private val signRect = RectF()
    private val signPath = Path()

    /**
     * These defaults of false and 0 stay in effect until an enabled view model is applied, since a
     * disabled one leaves all fields untouched.
     */
    private var buttonHasBorder = false
    private var buttonColor = 0
    private var borderColor = 0

    /**
     * A disabled view model only sets GONE, which hides the view and removes it from layout while
     * keeping the earlier fields and params; enabling it again overwrites all of them.
     */
    fun applyViewModel(viewModel: ExitButtonContainerViewModel) {
        if (viewModel.isEnabled) {
            // Elevation is a fixed 16 regardless of the view model, the same value
            // ContentContainer uses when its shadow is enabled.
            elevation = 16f
            frame = RectF(
                viewModel.buttonSizeInPixel.toFloat(),
                viewModel.buttonSizeInPixel.toFloat(),
                0f,
                0f
            )
            buttonColor = viewModel.color
            buttonHasBorder = viewModel.hasBorder
            borderColor = viewModel.borderColor
            // Plain ViewGroup.LayoutParams carry only width and height, so any margins on the
            // previous params are dropped and the button is always square.
            layoutParams = ViewGroup.LayoutParams(
                viewModel.buttonSizeInPixel,
                viewModel.buttonSizeInPixel
            )
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * super.onDraw draws any image drawable first, and then the outline and cross are painted on
     * top of it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // group is frame shrunk by fractions of frame's own width and height, rounded with floor,
        // so the drawing scales with the button size.
        group.set(
            frame.left + floor(frame.width() * 0.03125f + 0.5f),
            frame.top + floor(frame.height() * 0.03125f + 0.5f),
            frame.left + floor(frame.width() * 0.96687f - 0.38f) + 0.88f,
            frame.top + floor(frame.height() * 0.96687f - 0.38f) + 0.88f
        )
        circleRect.set(
            group.left,
            group.top,
            group.left + floor(group.width() - 0.38f) + 0.88f,
            group.top + floor(group.height() - 0.38f) + 0.88f
        )
        // Circle outline, stroked only when the button has a border
        circlePath.reset()
        // The outline starts at the top-middle of group, and its four cubics pass through the
        // right, bottom and left midpoints back to the top, with control points at 0.22386 and
        // 0.77614 of each side, closing a round curve inside group.
        circlePath.moveTo(group.left + group.width() * 0.5f, group.top)
        circlePath.lineTo(group.left + group.width() * 0.5f, group.top)
        circlePath.cubicTo(
            group.left + group.width() * 0.77614f,
            group.top,
            group.left + group.width(),
            group.top + group.height() * 0.22386f,
            group.left + group.width(),
            group.top + group.height() * 0.5f
        )
        circlePath.cubicTo(
            group.left + group.width(),
            group.top + group.height() * 0.77614f,
            group.left + group.width() * 0.77614f,
            group.top + group.height(),
            group.left + group.width() * 0.5f,
            group.top + group.height()
        )
        circlePath.cubicTo(
            group.left + group.width() * 0.22386f,
            group.top + group.height(),
            group.left,
            group.top + group.height() * 0.77614f,
            group.left,
            group.top + group.height() * 0.5f
        )
        circlePath.lineTo(group.left, group.top + group.height() * 0.5f)
        circlePath.cubicTo(
            group.left,
            group.top + group.height() * 0.22386f,
            group.left + group.width() * 0.22386f,
            group.top,
            group.left + group.width() * 0.5f,
            group.top
        )
        circlePath.close()
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        // The stroke width is a fixed 4 px and does not scale with the button size.
        paint.strokeWidth = 4f
        canvas.save()
        // Without a border nothing is stroked here, so only the cross is visible.
        if (buttonHasBorder) {
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            canvas.drawPath(circlePath, paint)
        }
        canvas.restore()
        // Filled cross sign
        signRect.set(
            group.left + floor(group.width() * 0.28233f - 0.41f) + 0.91f,
            group.top + floor(group.height() * 0.28231f - 0.4f) + 0.9f,
            group.left + floor(group.width() * 0.7182f + 0.49f) + 0.01f,
            group.top + floor(group.height() * 0.7182f + 0.49f) + 0.01f
        )
        signPath.reset()
        // The cross is one clockwise outline: four arms each have a rounded tip made of two
        // cubics, and four inner notches join them. For a group 100 wide at the origin, the
        // notches sit at (50, 40.6), (59.7, 50.3), (50, 60.0) and (40.3, 50.3).
        signPath.moveTo(
            group.left + group.width() * 0.60693f,
            group.top + group.height() * 0.29948f
        )
        signPath.cubicTo(
            group.left + group.width() * 0.62109f,
            group.top + group.height() * 0.28507f,
            group.left + group.width() * 0.62996f,
            group.top + group.height() * 0.2736f,
            group.left + group.width() * 0.64762f,
            group.top + group.height() * 0.29134f
        )
        signPath.lineTo(
            group.left + group.width() * 0.70459f,
            group.top + group.height() * 0.34937f
        )
        signPath.cubicTo(
            group.left + group.width() * 0.72323f,
            group.top + group.height() * 0.36776f,
            group.left + group.width() * 0.72225f,
            group.top + group.height() * 0.3785f,
            group.left + group.width() * 0.70459f,
            group.top + group.height() * 0.39567f
        )
        signPath.lineTo(
            group.left + group.width() * 0.59676f,
            group.top + group.height() * 0.50317f
        )
        signPath.lineTo(
            group.left + group.width() * 0.70052f,
            group.top + group.height() * 0.60693f
        )
        signPath.cubicTo(
            group.left + group.width() * 0.71493f,
            group.top + group.height() * 0.62109f,
            group.left + group.width() * 0.7264f,
            group.top + group.height() * 0.62996f,
            group.left + group.width() * 0.70866f,
            group.top + group.height() * 0.64762f
        )
        signPath.lineTo(
            group.left + group.width() * 0.65063f,
            group.top + group.height() * 0.70459f
        )
        signPath.cubicTo(
            group.left + group.width() * 0.63224f,
            group.top + group.height() * 0.72323f,
            group.left + group.width() * 0.6215f,
            group.top + group.height() * 0.72225f,
            group.left + group.width() * 0.60441f,
            group.top + group.height() * 0.70459f
        )
        signPath.lineTo(
            group.left + group.width() * 0.5f,
            group.top + group.height() * 0.59993f
        )
        signPath.lineTo(
            group.left + group.width() * 0.39575f,
            group.top + group.height() * 0.70418f
        )
        signPath.cubicTo(
            group.left + group.width() * 0.37866f,
            group.top + group.height() * 0.72168f,
            group.left + group.width() * 0.36792f,
            group.top + group.height() * 0.72266f,
            group.left + group.width() * 0.34953f,
            group.top + group.height() * 0.70418f
        )
        signPath.lineTo(
            group.left + group.width() * 0.2915f,
            group.top + group.height() * 0.64722f
        )
        signPath.cubicTo(
            group.left + group.width() * 0.2736f,
            group.top + group.height() * 0.62972f,
            group.left + group.width() * 0.28507f,
            group.top + group.height() * 0.62085f,
            group.left + group.width() * 0.29964f,
            group.top + group.height() * 0.60653f
        )
        signPath.lineTo(
            group.left + group.width() * 0.40324f,
            group.top + group.height() * 0.50317f
        )
        signPath.lineTo(
            group.left + group.width() * 0.29582f,
            group.top + group.height() * 0.39583f
        )
        signPath.cubicTo(
            group.left + group.width() * 0.27832f,
            group.top + group.height() * 0.37866f,
            group.left + group.width() * 0.27734f,
            group.top + group.height() * 0.36792f,
            group.left + group.width() * 0.29582f,
            group.top + group.height() * 0.34953f
        )
        signPath.lineTo(
            group.left + group.width() * 0.35278f,
            group.top + group.height() * 0.2915f
        )
        signPath.cubicTo(
            group.left + group.width() * 0.37028f,
            group.top + group.height() * 0.2736f,
            group.left + group.width() * 0.37915f,
            group.top + group.height() * 0.28507f,
            group.left + group.width() * 0.39347f,
            group.top + group.height() * 0.29964f
        )
        signPath.lineTo(
            group.left + group.width() * 0.5f,
            group.top + group.height() * 0.40641f
        )
        signPath.lineTo(
            group.left + group.width() * 0.60693f,
            group.top + group.height() * 0.29948f
        )
        signPath.close()
        // This reset clears the STROKE style and border colour left from the outline, so the cross
        // is filled solid even when a border was drawn.
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.style = Paint.Style.FILL
        paint.color = buttonColor
        // The cross is drawn on every pass, whatever hasBorder is, so the button always shows its
        // sign.
        canvas.drawPath(signPath, paint)
    }
}
