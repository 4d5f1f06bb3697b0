/*
 * Login metadata placeholder whose no-argument constructor sets every field to an empty string,
 * zero or false.
 */
package com.garlador.sdk.domain

data class NullLoginMetadata(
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
    override var heartbeatEnabled: Boolean,
    override var heartbeatInterval: Long
) : ILoginMetadata {

    constructor() : this("", "", "", "", "", "", 0, 0L, "", "", false, 0L)

    /**
     * Stays false even if callers later assign real values to the mutable fields.
     */
    override fun isValid() = false
}
