/*
 * Stores login metadata as a single Gson JSON string under one shared-preferences key. The
 * subscribed id, login flag and heartbeat interval are each derived by reading and decoding that
 * string again on every call.
 */
package com.garlador.sdk.old_sdk.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.garlador.sdk.domain.ILoginMetadata
import com.garlador.sdk.domain.NullLoginMetadata
import com.garlador.sdk.old_sdk.data.loginInfo.SerializableLoginMetadata

internal class LoginInfoRepository(private val preferences: SharedPreferences) :
    ILoginInfoRepository {
    override fun current(): ILoginMetadata {
        val value = preferences.getString(USER_KEY, "")
        // A missing or empty value, which is what clear() leaves behind, becomes a
        // NullLoginMetadata; any other value is decoded as SerializableLoginMetadata.
        return if (value.isNullOrEmpty()) {
            NullLoginMetadata()
        } else {
            decoder.fromJson(value, SerializableLoginMetadata::class.java)
        }
    }

    override fun save(loginMetadata: ILoginMetadata) {
        // Invalid metadata is ignored, so whatever was stored before stays in place.
        if (!loginMetadata.isValid()) {
            return
        }

        val value = decoder.toJson(SerializableLoginMetadata(loginMetadata))
        preferences.edit().putString(USER_KEY, value).apply()
    }

    override fun clear() {
        preferences.edit().putString(USER_KEY, "").apply()
    }

    override fun getSubscribedId(): Long? = current().subscribedId

    override fun getIsLogin(): Boolean = current().isValid()

    override fun getHeartbeatInterval(): Long = current().heartbeatInterval

    override fun setLastHeartbeat(time: Long) {
        // The last heartbeat time has its own key, so clear() leaves it as it is.
        preferences.edit().putLong(LAST_HEARTBEAT_KEY, time).apply()
    }

    companion object {
        const val USER_KEY = "user"
        const val LAST_HEARTBEAT_KEY = "lastHeartbeat"
        val decoder = Gson()
    }
}
