/*
 * Converts login, result and popup data between the SDK's domain types and React Native bridge
 * maps so they can cross to JavaScript. toLoginMetadata reads the keys that toWriteableMap writes.
 * The popup conversion relies on toJSONString to flatten its nested parameter map into a single
 * string value.
 */
package com.elnetia.utility

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.garlador.sdk.domain.ILoginMetadata
import com.garlador.sdk.domain.ILoginResult
import com.garlador.sdk.domain.PopupContent
import com.elnetia.models.BridgeLoginMetadata
import org.json.JSONObject

/**
 * Every field is read as a string, including txAmount, so JavaScript must send it as text.
 */
fun ReadableMap.toLoginMetadata(): BridgeLoginMetadata {
    return BridgeLoginMetadata(
        this.getString("email"),
        this.getString("customFields"),
        this.getString("keyType"),
        this.getString("keyValue"),
        this.getString("brand"),
        this.getString("branch"),
        this.getString("txAmount"),
        this.getString("memberId"),
        this.getString("popupToken"),
    )
}

fun ILoginMetadata.toWriteableMap(): WritableMap {
    val result = WritableNativeMap()
    result.putString("email", this.email)
    result.putString("customFields", this.customFields)
    result.putString("keyType", this.keyType)
    result.putString("keyValue", this.keyValue)
    result.putString("brand", this.brand)
    result.putString("branch", this.branch)
    // txAmount is sent as its string form, so JavaScript gets text, not a number.
    result.putString("txAmount", this.txAmount.toString())
    result.putString("popupToken", this.popupToken)
    result.putString("memberId", this.memberId)
    return result
}

fun ILoginResult.toWritableMap(): WritableMap {
    val loginResultMap = WritableNativeMap()
    // WritableMap has no long setter, so the id is widened to a Double before it is stored.
    loginResultMap.putDouble("hashedSubscriberId", this.hashedSubscriberId.toDouble())
    return loginResultMap
}

/**
 * Each entry becomes a string property of one JSON object; an empty map yields "{}".
 */
fun Map<String, String>.toJSONString(): String {
    val webhookParams = JSONObject()
    this.forEach { (key, value) ->
        webhookParams.put(key, value)
    }
    return webhookParams.toString()
}

fun PopupContent.toWritableMap(): WritableMap {
    val popupContent = WritableNativeMap()
    popupContent.putString("messageId", this.messageId)
    popupContent.putString("messageHTML", this.messageHTML)
    // The nested map cannot go into the bridge map directly, so it is sent as a JSON string that
    // JavaScript must parse.
    popupContent.putString("webhookParams", this.webhookParams.toJSONString())
    return popupContent
}
