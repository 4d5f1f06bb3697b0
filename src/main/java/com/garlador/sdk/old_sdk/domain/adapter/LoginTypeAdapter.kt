/*
 * Serializes a LoginRequest for Gson, and reading goes through a plain Gson instance. The
 * popupToken, transactionAmount, transactionId, transactionType and memberId keys are always
 * written. keyType, keyValue, branch, email and brand are written only when non-empty.
 * customFields follows the same merge as the event adapter: if it parses as a JSON object, the SDK
 * version string and device API level are added before it is written as a string.
 */
package com.garlador.sdk.old_sdk.domain.adapter

import android.os.Build
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.garlador.sdk.old_sdk.api.model.LoginRequest
import org.json.JSONException
import org.json.JSONObject

class LoginTypeAdapter : TypeAdapter<LoginRequest>() {

    override fun read(reader: JsonReader): LoginRequest {
        return decoder.fromJson(reader, LoginRequest::class.java)
    }

    override fun write(out: JsonWriter, value: LoginRequest) {
        with(out) {
            beginObject()
            name("popupToken")
            value(value.popupToken)

            name("transactionAmount")
            // The amount is written without a null check here, whereas the event adapter skips a
            // null amount.
            value(value.txAmount)

            name("transactionId")
            value(value.txId)

            name("transactionType")
            value(value.txType)

            name("memberId")
            value(value.memberId)

            if (value.keyType.isNotEmpty()) {
                name("keyType")
                value(value.keyType)
            }

            if (value.keyValue.isNotEmpty()) {
                name("keyValue")
                value(value.keyValue)
            }

            if (value.branch.isNotEmpty()) {
                name("branch")
                value(value.branch)
            }

            // Text containing only whitespace counts as blank, so it is omitted.
            if (value.customFields.isNotBlank()) {
                var outputJson = value.customFields
                // If parsing fails, the empty catch keeps the raw text, so malformed customFields
                // still reaches the output unmodified.
                try {
                    val jsonObject = JSONObject(value.customFields)
                    jsonObject.put("mobileSDKVersion", "3.0.4.46")
                    jsonObject.put("mobileOSVersion", Build.VERSION.SDK_INT)
                    outputJson = jsonObject.toString()
                } catch (e: JSONException) {
                }
                // The merged object is written as an escaped string value, not as nested JSON.
                name("customFields")
                value(outputJson)
            }

            if (value.email.isNotEmpty()) {
                name("email")
                value(value.email)
            }

            // brand is written last, after email, so key order differs from the event adapter.
            if (value.brand.isNotEmpty()) {
                name("brand")
                value(value.brand)
            }

            endObject()
        }
    }

    companion object {

        val decoder = Gson()
    }
}
