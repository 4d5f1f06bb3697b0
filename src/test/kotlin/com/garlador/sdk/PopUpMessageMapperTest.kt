/*
 * Checks PopUpMessageMapper on popups built by Host.popupJson. It covers which JSON fields land
 * where in the message and its config, the fallbacks for bad colours, the size mode and the
 * position keys.
 */
package com.garlador.sdk

import com.garlador.sdk.old_sdk.domain.mapper.PopUpMessageMapper
import com.garlador.sdk.old_sdk.domain.model.popUp.gson.GsonEventPopUp
import com.garlador.sdk.old_sdkwv.data.DialogPosition
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopUpMessageMapperTest {

    /** Parsed as NvWebSocketServer parses a socket message, then mapped as the SDK maps it. */
    private fun map(json: String) = PopUpMessageMapper().map(Gson().fromJson(json, GsonEventPopUp::class.java))

    @Test
    fun pushedPopupBecomesTheMessageItsFieldsSay() {
        // "bottom-right" maps to BOTTOM_RIGHT, and the webhook content_id is "content-" plus the
        // id.
        val message = map(Host.popupJson(id = "m-7", position = "bottom-right"))

        assertEquals("m-7", message.messageId)
        assertEquals("<html><head></head><body><p>Hello</p></body></html>", message.content.htmlData)
        assertEquals("content-m-7", message.webhookParams["content_id"])
        // In the config, JSON backdrop becomes windowBackground, background becomes
        // dialogBackground and closeOnBackgroundClick becomes shouldCloseByOutsideClick. The
        // integer radius 8 arrives as 8f.
        with(message.config) {
            assertEquals(DialogPosition.BOTTOM_RIGHT, position)
            assertTrue(shouldCloseByOutsideClick)
            assertTrue(theme.windowBackground.isEnabled)
            assertEquals(50, theme.windowBackground.value)
            assertEquals("#FF112233", theme.dialogBackground.colorCode)
            assertTrue(theme.shadow.isEnabled)
            assertEquals(8f, theme.border.radius)
            assertEquals(3, theme.border.width)
            assertEquals("#0000FF", exitButton.colorCode)
            assertTrue(exitButton.insideDialog)
            assertEquals(40, exitButton.size)
        }
    }

    @Test
    fun colourFallbacksAndBorderFlag() {
        val message = map(Host.popupJson(backgroundColor = "blue", borderColor = "", borderWidth = 0))

        // A named colour such as "blue" is not kept: the background falls back to "#00000000".
        assertEquals("#00000000", message.config.theme.dialogBackground.colorCode)
        // An empty border colour falls back to "#FFFFFF".
        assertEquals("#FFFFFF", message.config.theme.border.colorCode)
        // Width 0 turns the border off even though a radius is given.
        assertFalse(message.config.theme.border.isEnabled)
    }

    @Test
    fun sizeIsInPixelsOnlyWhenFixed() {
        val fixed = map(Host.popupJson(isFixedSize = true, size = 120)).config.dialogSize
        val relative = map(Host.popupJson(isFixedSize = false, size = 80)).config.dialogSize

        // isFixedSize true means pixels and passes 120 through unchanged; false means a
        // percentage.
        assertTrue(fixed.isSizeInPixels && !fixed.isSizeInPercent)
        assertEquals(120, fixed.size)
        assertTrue(relative.isSizeInPercent && !relative.isSizeInPixels)
    }

    @Test
    fun positionsAreReadFromTheirKeys() {
        // A bare "left" maps to CENTER_LEFT.
        assertEquals(DialogPosition.CENTER_LEFT, DialogPosition.fromString("left"))
        assertEquals(DialogPosition.TOP_RIGHT, DialogPosition.fromString("top-right"))
        // Keys are case-sensitive: "Center" is rejected with an exception whose message names it.
        assertEquals(
            "Unknown position: Center",
            runCatching { DialogPosition.fromString("Center") }.exceptionOrNull()?.message
        )
    }
}
