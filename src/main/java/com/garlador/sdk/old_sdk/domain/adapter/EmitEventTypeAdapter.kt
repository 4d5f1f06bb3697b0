/*
 * Serializes an Event into a flat JSON object for Gson, and reading goes through a plain Gson
 * instance. The token, transactionId and memberId keys are always written, and every other key is
 * written only when its value has content. Non-blank customFields text that parses as a JSON
 * object gets two extra keys merged in, an SDK version string and the device API level, before it
 * is written back as a single string value.
 */
package com.garlador.sdk.old_sdk.domain.adapter

import android.os.Build
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.garlador.sdk.domain.Event
import org.json.JSONException
import org.json.JSONObject

class EmitEventTypeAdapter : TypeAdapter<Event>() {

    override fun read(reader: JsonReader): Event {
        // The companion Gson has no adapter registered, so key names on read come from Event's own
        // field declarations, not from the names written below.
        return decoder.fromJson(reader, Event::class.java)
    }

    override fun write(out: JsonWriter, value: Event) {
        with(out) {
            beginObject()

            name("token")
            value(value.token)

            name("transactionId")
            value(value.txId)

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

            if (value.brand.isNotEmpty()) {
                name("brand")
                value(value.brand)
            }

            if (value.branch.isNotEmpty()) {
                name("branch")
                value(value.branch)
            }

            // This uses isNotBlank rather than isNotEmpty, so customFields holding only spaces is
            // left out entirely.
            if (value.customFields.isNotBlank()) {
                var outputJson = value.customFields
                // JSONObject throws for text that is not a JSON object, such as "[1,2]", and the
                // empty catch then sends the original text unchanged.
                try {
                    val jsonObject = JSONObject(value.customFields)
                    jsonObject.put("mobileSDKVersion", "3.0.4.46")
                    jsonObject.put("mobileOSVersion", Build.VERSION.SDK_INT)
                    outputJson = jsonObject.toString()
                } catch (e: JSONException) {
                }
                // customFields goes out as a JSON string containing JSON, not as a nested object.
                name("customFields")
                value(outputJson)
            }

            // A null or blank txType is left out.
            if (value.txType?.isNotBlank() == true) {
                name("transactionType")
                value(value.txType)
            }

            // Only null is left out, so an amount of zero is still written.
            if (value.txAmount != null) {
                name("transactionAmount")
                value(value.txAmount)
            }

            if (value.email.isNotEmpty()) {
                name("email")
                value(value.email)
            }

            endObject()
        }
    }

    companion object {

        val decoder = Gson()
    }
}
