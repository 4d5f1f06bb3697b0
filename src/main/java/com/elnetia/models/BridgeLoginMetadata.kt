package com.elnetia.models

import com.garlador.sdk.domain.ILoginMetadata

/**
 * The login metadata a React Native bridge module reads from JavaScript. Missing values become
 * empty, and txAmount arrives as a string.
 */
class BridgeLoginMetadata(
    email: String?,
    customFields: String?,
    keyType: String?,
    keyValue: String?,
    brand: String?,
    branch: String?,
    txAmount: String?,
    memberId: String?,
    popupToken: String?,
) : ILoginMetadata {
    override var email: String = email.orEmpty()
    override var customFields: String = customFields.orEmpty()
    override var keyType: String = keyType.orEmpty()
    override var keyValue: String = keyValue.orEmpty()
    override var brand: String = brand.orEmpty()
    override var branch: String = branch.orEmpty()
    override var txAmount: Int = txAmount?.toIntOrNull() ?: 0
    override var memberId: String = memberId.orEmpty()
    override var popupToken: String = popupToken.orEmpty()
    override var subscribedId: Long = 0L
    override var heartbeatEnabled: Boolean = false
    override var heartbeatInterval: Long = 0

    override fun isValid(): Boolean {
        // As LoginMetadata: the backend decides whether the login is accepted.
        return true
    }
}
