/*
 * Checks how popup JSON turns into view settings. Each JSON is parsed with Gson, mapped, and
 * handed to the view-model factory together with a 400 by 800 dp activity at mdpi, where one dp is
 * one pixel. Container views are then given view models directly, and their drawables are read
 * back to check colours.
 */
package com.garlador.sdk

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import com.garlador.sdk.old_sdkwv.data.DialogPosition
import com.garlador.sdk.old_sdk.domain.mapper.PopUpMessageMapper
import com.garlador.sdk.old_sdk.domain.model.popUp.gson.GsonEventPopUp
import com.garlador.sdk.presentation.ContentContainer
import com.garlador.sdk.presentation.ContentContainerViewModel
import com.garlador.sdk.presentation.GarladorPopupViewModelFactory
import com.garlador.sdk.presentation.ShadowBoxContainer
import com.garlador.sdk.presentation.ShadowBoxContainerViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class PopupViewRulesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun factory(json: String) = GarladorPopupViewModelFactory(
        activity, PopUpMessageMapper().map(Gson().fromJson(json, GsonEventPopUp::class.java))
    )

    @Test
    fun sizesArePixelsOfTheScreenWidth() {
        val relative = factory(Host.popupJson(isFixedSize = false, size = 80))
        val fixed = factory(Host.popupJson(isFixedSize = true, size = 40))

        // A relative size of 80 is a percentage of the 400-pixel screen width: 400 × 80 / 100 =
        // 320.
        assertEquals(320, relative.createContentContainerViewModel().containerWidth)
        // 40 of the 182-wide reference screen is 21 percent.
        assertEquals(84, fixed.createContentContainerViewModel().containerWidth)
        // With a fixed size of 40, the exit button's size comes out equal to the container width.
        assertEquals(84, fixed.createExitButtonContainerViewModel().buttonSizeInPixel)
        assertEquals(20f, fixed.createContentContainerViewModel().borderRadius)
        assertEquals(Color.parseColor("#0000FF"), fixed.createExitButtonContainerViewModel().color)
    }

    @Test
    fun backdropIsBlackAtItsOpacity() {
        // Builds a backdrop view, applies the enabled flag and opacity, and returns the colour of
        // its ColorDrawable background.
        fun backdrop(enabled: Boolean, opacity: Int) = ShadowBoxContainer(activity).run {
            applyViewModel(ShadowBoxContainerViewModel(enabled, opacity))
            (background as ColorDrawable).color
        }

        // Opacity is a percentage of 255, with the fraction dropped: 50 gives 127.5, so 127
        // (0x7F), and 3 gives 7.65, so 7 (0x07).
        assertEquals(0x7F000000, backdrop(true, 50))
        assertEquals(0x07000000, backdrop(true, 3))
        // When the backdrop is disabled the colour is transparent, whatever the opacity.
        assertEquals(Color.TRANSPARENT, backdrop(false, 50))
    }

    @Test
    fun containerKeepsItsBackgroundColourWithOrWithoutABorder() {
        // Only the border and background-enabled flags vary here; every other constructor argument
        // is fixed, and the result is the fill colour of the GradientDrawable.
        fun fill(border: Boolean, backgroundEnabled: Boolean) = ContentContainer(activity).run {
            applyViewModel(ContentContainerViewModel(100, false, backgroundEnabled, Color.RED, border, 0f, Color.BLUE, 3, DialogPosition.CENTER))
            (background as GradientDrawable).color!!.defaultColor
        }

        // Turning the border on must not replace the red fill.
        assertEquals(Color.RED, fill(border = true, backgroundEnabled = true))
        assertEquals(Color.RED, fill(border = false, backgroundEnabled = true))
    }
}
