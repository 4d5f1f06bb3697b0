/*
 * Builds the view models for one popup from a single PopUpMessage, reading its config and HTML
 * content and converting configured sizes into pixels against the host activity's window width.
 * The create methods are independent and read only the message. The content and exit button
 * creators also query the window on every call through getScreenWidth. A size flagged as pixels is
 * first rescaled to a whole percentage of GARLADOR_SCREEN_SIZE_IN_PIXELS, so both size modes end
 * in getSizeInPixelsByPercent.
 */
package com.garlador.sdk.presentation

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import com.garlador.sdk.extensions.getAsColor
import com.garlador.sdk.old_sdkwv.data.PopUpMessage

internal class GarladorPopupViewModelFactory(
    internal val activity: Activity,
    internal val message: PopUpMessage
) {
    fun createGarladorPopupViewModel(): GarladorPopupViewModel {
        return GarladorPopupViewModel(message.config.shouldCloseByOutsideClick)
    }

    fun createShadowBoxContainerViewModel(): ShadowBoxContainerViewModel {
        return ShadowBoxContainerViewModel(
            message.config.theme.windowBackground.isEnabled,
            message.config.theme.windowBackground.value
        )
    }

    fun createContentContainerViewModel(): ContentContainerViewModel {
        // If both flags are set, the pixel mode wins; if neither is set, the container width is 0.
        val screenSizeInPixel = when {
            message.config.dialogSize.isSizeInPixels -> {
                getSizeInPixelsByGarladorScreenSize(message.config.dialogSize.size)
            }

            message.config.dialogSize.isSizeInPercent -> {
                getSizeInPixelsByPercent(message.config.dialogSize.size)
            }

            else -> {
                0
            }
        }
        // The configured radius is scaled by 2.5, so radius 4 gives 10f;
        // GarladorWebView.configureDisplay reuses this value for its rounded clip and background.
        val borderRadius = (message.config.theme.border.radius * 2.5).toFloat()

        return ContentContainerViewModel(
            containerWidth = screenSizeInPixel,
            containerShadowEnabled = message.config.theme.shadow.isEnabled,
            containerBackgroundColorEnabled = !message.config.theme.dialogBackground.isEnabled,
            containerBackgroundColorValue = message.config.theme.dialogBackground.colorCode.getAsColor(),
            isBorderEnabled = message.config.theme.border.isEnabled,
            borderRadius = borderRadius,
            borderColor = message.config.theme.border.colorCode.getAsColor(),
            borderWidth = message.config.theme.border.width,
            position = message.config.position
        )
    }

    fun createExitButtonContainerViewModel(): ExitButtonContainerViewModel {
        // The button size goes through the same pixel-to-percentage rescale as the dialog width.
        // Its border colour comes from the dialog theme border, not from the exit button config.
        return ExitButtonContainerViewModel(
            isEnabled = message.config.exitButton.isEnabled,
            isInsideDialog = message.config.exitButton.insideDialog,
            hasBorder = message.config.exitButton.hasBorder,
            buttonSizeInPixel = getSizeInPixelsByGarladorScreenSize(message.config.exitButton.size),
            color = message.config.exitButton.colorCode.getAsColor(),
            borderColor = message.config.theme.border.colorCode.getAsColor()
        )
    }

    fun createWebViewContainerViewModel(): GarladorWebViewViewModel {
        return GarladorWebViewViewModel(
            content = message.content.htmlData,
            isBackgroundEnabled = !message.config.theme.dialogBackground.isEnabled,
            backgroundColor = message.config.theme.dialogBackground.colorCode.getAsColor()
        )
    }

    private fun getSizeInPixelsByPercent(percent: Int): Int {
        // The multiplication happens before the integer division, so 1080 px at 50 percent gives
        // 540, and any remainder is truncated.
        return getScreenWidth() * percent / 100
    }

    private fun getSizeInPixelsByGarladorScreenSize(sizeInPixel: Int): Int {
        // The percentage is truncated to a whole number: 91 gives exactly 50, which is half the
        // screen width, while 100 gives 54.9 truncated to 54, losing up to one percent of width.
        val sizeInPercent =
            (sizeInPixel.toFloat() / GARLADOR_SCREEN_SIZE_IN_PIXELS * 100).toInt()
        return getSizeInPixelsByPercent(sizeInPercent)
    }

    private fun getScreenWidth(): Int {
        // From API 30 the width excludes left and right system bar insets whether or not the bars
        // are visible. Older versions read the default display's full pixel width.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.let {
                val insetsIgnoringVisibility = it.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
                it.bounds.width() - insetsIgnoringVisibility.left - insetsIgnoringVisibility.right
            }
        } else {
            DisplayMetrics().let {
                activity.windowManager.defaultDisplay.getMetrics(it)
                it.widthPixels
            }
        }
    }

    companion object {
        const val GARLADOR_SCREEN_SIZE_IN_PIXELS = 182
    }
}
