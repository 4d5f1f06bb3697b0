/*
 * Builds a PopUpMessage from an IEventPopUp by copying the HTML, id and webhook parameters
 * directly and translating the nested theme into a DialogConfig. Apart from
 * closeOnBackgroundClick, which comes from the theme itself, every theme value is read through
 * themePopUpTheme.deviceTheme.config. That config's nullable backdrop, background, shadow, border
 * and exitButton sections are force-unwrapped, so map throws NullPointerException if any of them
 * is null. Colour strings pass through private fallbacks before they reach the output. The class
 * holds no state, so one instance can serve any number of calls.
 */
package com.garlador.sdk.old_sdk.domain.mapper

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUp
import com.garlador.sdk.old_sdkwv.data.Border
import com.garlador.sdk.old_sdkwv.data.DialogBackground
import com.garlador.sdk.old_sdkwv.data.DialogConfig
import com.garlador.sdk.old_sdkwv.data.DialogContent
import com.garlador.sdk.old_sdkwv.data.DialogExitButton
import com.garlador.sdk.old_sdkwv.data.DialogPosition
import com.garlador.sdk.old_sdkwv.data.DialogSize
import com.garlador.sdk.old_sdkwv.data.DialogTheme
import com.garlador.sdk.old_sdkwv.data.PopUpMessage
import com.garlador.sdk.old_sdkwv.data.Shadow
import com.garlador.sdk.old_sdkwv.data.WindowBackground

/**
 * PopUp message mapper
 *
 * @constructor Creates a pop up message mapper
 */
internal class PopUpMessageMapper : IPopUpMessageMapper {
    /**
     * Returns a new PopUpMessage on each call. For example, a config with isFixedSize = true and
     * size = 300 yields DialogSize(isSizeInPixels = true, isSizeInPercent = false, size = 300). A
     * border with width 0 and radius 8 yields a disabled Border with radius 8.0f and width 0.
     * Border and exit button colours go through getSafeColorCode, and only the dialog background
     * colour uses getSafeBackgroundColorCode.
     */
    override fun map(
        eventPopUp: IEventPopUp
    ): PopUpMessage {
        // Exactly one of DialogSize isSizeInPixels and isSizeInPercent is true, chosen by
        // isFixedSize. The border is enabled only when width > 0, and its radius is
        // widened to Float. Shadow is read from the background section.
        return PopUpMessage(
            content = DialogContent(eventPopUp.html),
            config = DialogConfig(
                position = DialogPosition.fromString(eventPopUp.position),
                theme = DialogTheme(
                    windowBackground = WindowBackground(
                        isEnabled = eventPopUp.themePopUpTheme.deviceTheme.config.backdrop!!.isEnabled,
                        value = eventPopUp.themePopUpTheme.deviceTheme.config.backdrop!!.value,
                    ),
                    dialogBackground = DialogBackground(
                        isEnabled = eventPopUp.themePopUpTheme.deviceTheme.config.background!!.isEnabled,
                        colorCode = eventPopUp.themePopUpTheme.deviceTheme.config.background!!.colorCode.getSafeBackgroundColorCode(),
                    ),
                    shadow = Shadow(eventPopUp.themePopUpTheme.deviceTheme.config.background!!.shadow!!.isEnabled),
                    border = Border(
                        isEnabled = eventPopUp.themePopUpTheme.deviceTheme.config.border!!.width > 0,
                        colorCode = eventPopUp.themePopUpTheme.deviceTheme.config.border!!.color.getSafeColorCode(),
                        radius = eventPopUp.themePopUpTheme.deviceTheme.config.border!!.radius.toFloat(),
                        width = eventPopUp.themePopUpTheme.deviceTheme.config.border!!.width
                    )
                ),
                exitButton = DialogExitButton(
                    isEnabled = eventPopUp.themePopUpTheme.deviceTheme.config.exitButton!!.isEnabled,
                    insideDialog = eventPopUp.themePopUpTheme.deviceTheme.config.exitButton!!.insideDialog,
                    hasBorder = eventPopUp.themePopUpTheme.deviceTheme.config.exitButton!!.hasBorder,
                    colorCode = eventPopUp.themePopUpTheme.deviceTheme.config.exitButton!!.colorCode.getSafeColorCode(),
                    size = eventPopUp.themePopUpTheme.deviceTheme.config.exitButton!!.size,
                ),
                dialogSize = DialogSize(
                    isSizeInPixels = eventPopUp.themePopUpTheme.deviceTheme.config.isFixedSize,
                    isSizeInPercent = !eventPopUp.themePopUpTheme.deviceTheme.config.isFixedSize,
                    size = eventPopUp.themePopUpTheme.deviceTheme.config.size
                ),
                shouldCloseByOutsideClick = eventPopUp.themePopUpTheme.closeOnBackgroundClick,
            ),
            messageId = eventPopUp.id,
            webhookParams = eventPopUp.webhookParams
        )
    }

    /**
     * Keeps the string only when it begins with '#'; anything else, including an empty string,
     * becomes "#FFFFFF". Only the first character is checked, so "#12" passes unchanged while
     * "FF0000" is replaced.
     */
    private fun String.getSafeColorCode() = if (isNotEmpty() && startsWith("#"))
        this else "#FFFFFF"

    /**
     * Applies the same check as getSafeColorCode but has its own fallback, so "red" becomes
     * "#00000000" while "#336699" is kept.
     */
    private fun String.getSafeBackgroundColorCode() = if (isNotEmpty() && startsWith("#"))
        this else "#00000000"
}
