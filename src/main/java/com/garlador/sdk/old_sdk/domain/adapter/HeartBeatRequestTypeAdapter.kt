/*
 * Writes a HeartBeatRequest as a JSON object with brand, branch, memberId, keyType and keyValue in
 * that order, and reads through a plain Gson with no adapter registered.
 */
package com.garlador.sdk.old_sdk.domain.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.garlador.sdk.domain.HeartBeatRequest

class HeartBeatRequestTypeAdapter : TypeAdapter<HeartBeatRequest>() {
    override fun read(reader: JsonReader): HeartBeatRequest {
        return decoder.fromJson(reader, HeartBeatRequest::class.java)
    }

    /**
     * Nothing is skipped here, unlike the event and login adapters, so an empty keyType is still
     * written as an empty string.
     */
    override fun write(out: JsonWriter, value: HeartBeatRequest) {
        out.apply {
            beginObject()
            name("brand")
            value(value.brand)
            name("branch")
            value(value.branch)
            name("memberId")
            value(value.memberId)
            name("keyType")
            value(value.keyType)
            name("keyValue")
            value(value.keyValue)
            endObject()
        }
    }

    companion object {
        val decoder = Gson()
    }
}
