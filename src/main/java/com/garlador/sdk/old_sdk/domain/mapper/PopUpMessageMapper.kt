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
class PopUpMessageMapper : IPopUpMessageMapper {
    /**
     * Every !! below throws NullPointerException when that config section is null (backdrop,
     * background, its shadow, border or exitButton). One missing section fails the whole mapping.
     */
    override fun map(
        eventPopUp: IEventPopUp
    ): PopUpMessage {
        // Exactly one of DialogSize height and width is true, chosen by isFixedSize, and size
        // becomes widthPercent. The border is enabled only when width > 0, and its radius is
        // widened to Float. Shadow is read from the background section.
        return PopUpMessage(
            content = DialogContent(eventPopUp.html),
            dialog = DialogConfig(
                position = DialogPosition.fromString(eventPopUp.position),
                theme = DialogTheme(
                    windowBackground = WindowBackground(
                        enabled = eventPopUp.themePopUpTheme.deviceTheme.config.backdrop!!.isEnabled,
                        opacity = eventPopUp.themePopUpTheme.deviceTheme.config.backdrop!!.value,
                    ),
                    background = DialogBackground(
                        enabled = eventPopUp.themePopUpTheme.deviceTheme.config.background!!.isEnabled,
                        colorCode = eventPopUp.themePopUpTheme.deviceTheme.config.background!!.colorCode.getSafeBackgroundColorCode(),
                    ),
                    shadow = Shadow(eventPopUp.themePopUpTheme.deviceTheme.config.background!!.shadow!!.isEnabled),
                    border = Border(
                        enabled = eventPopUp.themePopUpTheme.deviceTheme.config.border!!.width > 0,
                        colorHex = eventPopUp.themePopUpTheme.deviceTheme.config.border!!.color.getSafeColorCode(),
                        radius = eventPopUp.themePopUpTheme.deviceTheme.config.border!!.radius.toFloat(),
                        width = eventPopUp.themePopUpTheme.deviceTheme.config.border!!.width
                    )
                ),
                button = DialogExitButton(
                    enabled = eventPopUp.themePopUpTheme.deviceTheme.config.exitButton!!.isEnabled,
                    insideDialog = eventPopUp.themePopUpTheme.deviceTheme.config.exitButton!!.insideDialog,
                    hasBorder = eventPopUp.themePopUpTheme.deviceTheme.config.exitButton!!.hasBorder,
                    colorCode = eventPopUp.themePopUpTheme.deviceTheme.config.exitButton!!.colorCode.getSafeColorCode(),
                    size = eventPopUp.themePopUpTheme.deviceTheme.config.exitButton!!.size,
                ),
                size = DialogSize(
                    height = eventPopUp.themePopUpTheme.deviceTheme.config.isFixedSize,
                    width = !eventPopUp.themePopUpTheme.deviceTheme.config.isFixedSize,
                    widthPercent = eventPopUp.themePopUpTheme.deviceTheme.config.size
                ),
                closeOnBackgroundClick = eventPopUp.themePopUpTheme.closeOnBackgroundClick,
            ),
            id = eventPopUp.id,
            webhookParams = eventPopUp.webhookParams
        )
    }

    /**
     * Only the leading '#' is checked, so "#zz" passes unchanged while "red" or "" becomes
     * "#FFFFFF".
     */
    private fun String.getSafeColorCode() = if (isNotEmpty() && startsWith("#"))
        this else "#FFFFFF"

    /**
     * Uses the same prefix check as getSafeColorCode, but falls back to "#00000000" for the dialog
     * background.
     */
    private fun String.getSafeBackgroundColorCode() = if (isNotEmpty() && startsWith("#"))
        this else "#00000000"
}
