/*
 * Mutable login settings, with heartbeat options and a validity check, that LoginMetadata
 * implements.
 */
package com.garlador.sdk.domain

/**
 * The configuration data
 */
interface ILoginMetadata {
    // Login payload
    var memberId: String
    var popupToken: String
    var email: String
    var customFields: String
    var keyType: String
    var keyValue: String
    var brand: String
    var branch: String
    /**
     * An Int here, unlike the nullable Double txAmount in IEventMetadata.
     */
    var txAmount: Int
    var subscribedId: Long

    // HeartBeat
    var heartbeatEnabled: Boolean
    var heartbeatInterval: Long

    fun isValid(): Boolean
}
