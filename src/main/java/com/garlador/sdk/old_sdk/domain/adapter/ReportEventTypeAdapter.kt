/*
 * Writes a ReportEvent as a JSON object whose opcode is translated from the ReportEventType enum
 * into a fixed string. The other five fields are copied unchanged, and reading goes through a
 * plain Gson instance.
 */
package com.garlador.sdk.old_sdk.domain.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.garlador.sdk.domain.ReportEvent
import com.garlador.sdk.domain.ReportEventType

class ReportEventTypeAdapter : TypeAdapter<ReportEvent>() {

    override fun read(reader: JsonReader): ReportEvent {
        return decoder.fromJson(reader, ReportEvent::class.java)
    }

    override fun write(out: JsonWriter, value: ReportEvent) {
        out.apply {
            beginObject()

            name("opcode")

            // This when is used as an expression, so it must cover every ReportEventType; adding
            // an enum constant without a branch here fails to compile. Note that CLOSE maps to
            // "ESP_CLOSED", not "ESP_CLOSE".
            val opcodeStr = when (value.opcode) {
                ReportEventType.OPEN -> "ESP_OPEN"
                ReportEventType.CLICK -> "ESP_CLICK"
                ReportEventType.CLOSE -> "ESP_CLOSED"
                ReportEventType.INCODE -> "ESP_INCODE"
                ReportEventType.DELIVERED -> "ESP_DELIVERED"
            }

            value(opcodeStr)

            name("userId")
            value(value.userId)

            name("promotionId")
            value(value.promotionId)

            name("contentId")
            value(value.contentId)

            name("contentType")
            value(value.contentType)

            name("device")
            value(value.device)

            endObject()
        }
    }

    companion object {
        val decoder = Gson()
    }
}
