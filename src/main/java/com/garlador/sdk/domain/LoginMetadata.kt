/*
 * Implements ILoginMetadata as a data class; only memberId and popupToken lack defaults, so they
 * must be passed, by name unless every earlier parameter is given.
 */
package com.garlador.sdk.domain

/**
 * The data class conforming to ILoginMetadata required for SDK
 */
data class LoginMetadata (
    override var email: String = "",
    override var customFields: String = "",
    override var keyType: String = "",
    override var keyValue: String = "",
    override var brand: String = "",
    override var branch: String = "",
    override var txAmount: Int = 0,
    override var subscribedId: Long = 0L,
    override var memberId: String,
    override var popupToken: String,
    override var heartbeatEnabled: Boolean = false,
    override var heartbeatInterval: Long = 0,
) : ILoginMetadata {
    // Validate login data
    override fun isValid(): Boolean {
        // Returns true whatever the field values are, so any instance counts as valid.
        return true
    }
}
