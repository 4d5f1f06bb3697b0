/*
 * Checks the React Native bridge helpers. Login metadata must survive a round trip through a
 * bridge map with all nine fields. Login and popup objects are written with the expected keys,
 * with the webhook parameters stored as a JSON string. The popup-open and dismiss-for-navigation
 * flags are saved, read back and cleared per context, and read as null when unset.
 */
package com.garlador.sdk

import com.elnetia.utility.PreferencesUtilities
import com.elnetia.utility.toJSONString
import com.elnetia.utility.toLoginMetadata
import com.elnetia.utility.toWritableMap
import com.elnetia.utility.toWriteableMap
import com.facebook.react.bridge.ReactContext
import com.garlador.sdk.domain.ILoginMetadata
import com.garlador.sdk.domain.LoginMetadata
import com.garlador.sdk.domain.PopupContent
import com.garlador.sdk.old_sdk.api.model.LoginResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReactNativeBridgeTest {

    @Test
    fun mapsConvertBothWaysWithTheSameKeys() {
        // The seven positional arguments and the two named ones fill all nine fields that are
        // compared below.
        val login = LoginMetadata("ann@example.com", "{}", "phone", "555-0100", "brand-1", "branch-1", 7, memberId = "member-1", popupToken = "token-1")

        // Writes the metadata to a map and reads it back through the interface type.
        val back: ILoginMetadata = login.toWriteableMap().toLoginMetadata()

        assertEquals(
            listOf(login.email, login.customFields, login.keyType, login.keyValue, login.brand, login.branch, login.txAmount, login.memberId, login.popupToken),
            listOf(back.email, back.customFields, back.keyType, back.keyValue, back.brand, back.branch, back.txAmount, back.memberId, back.popupToken)
        )
        // The map holds only strings and doubles, so the Long id 42 comes back as the double 42.0,
        // compared exactly.
        assertEquals(42.0, LoginResponse(42L, true, 1000).toWritableMap().getDouble("hashedSubscriberId"), 0.0)
        val popup = PopupContent("m-1", "<p>Hi</p>", mapOf("content_id" to "c-1"), emptyMap()).toWritableMap()
        assertEquals("<p>Hi</p>", popup.getString("messageHTML"))
        // The parameter map is stored as a JSON string and has to be parsed to read content_id.
        assertEquals("c-1", JSONObject(popup.getString("webhookParams")!!).getString("content_id"))
        // An empty map serializes as "{}".
        assertEquals("{}", emptyMap<String, String>().toJSONString())
    }

    @Test
    fun bridgeFlagsAreSavedReadAndCleared() {
        val context = ReactContext(RuntimeEnvironment.getApplication())
        // An unsaved flag reads as null, not false, so three states can be told apart.
        assertNull(PreferencesUtilities.getShouldOpenPopup(context))

        PreferencesUtilities.saveShouldOpenPopup(context, false)
        PreferencesUtilities.saveShouldDismissForNav(context, true)
        assertEquals(false, PreferencesUtilities.getShouldOpenPopup(context))
        assertEquals(true, PreferencesUtilities.getShouldDismissForNav(context))

        // Clearing removes both flags.
        PreferencesUtilities.clear(context)
        assertNull(PreferencesUtilities.getShouldOpenPopup(context))
        assertNull(PreferencesUtilities.getShouldDismissForNav(context))
    }
}
