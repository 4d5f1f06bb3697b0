/*
 * Copies the values of an ILoginMetadata into a mutable data class that Java serialization can
 * write; the secondary constructor forwards all twelve properties, in declaration order, to the
 * primary one.
 */
package com.garlador.sdk.old_sdk.data.loginInfo

import com.garlador.sdk.domain.ILoginMetadata

import java.io.Serializable

/**
 * [ILoginMetadata] wrapper, that ensures that [ILoginMetadata] instances are
 * [java.io.Serializable].
 */
data class SerializableLoginMetadata(
    override var email: String,
    override var customFields: String,
    override var keyType: String,
    override var keyValue: String,
    override var popupToken: String,
    override var brand: String,
    override var txAmount: Int,
    override var subscribedId: Long,
    override var memberId: String,
    override var branch: String,
    override var heartbeatEnabled: Boolean,
    override var heartbeatInterval: Long
) : ILoginMetadata, Serializable {

    /**
     * Reads each property of origin once, so later changes to origin do not appear in this copy.
     */
    constructor(origin: ILoginMetadata) : this(
        origin.email,
        origin.customFields,
        origin.keyType,
        origin.keyValue,
        origin.popupToken,
        origin.brand,
        origin.txAmount,
        origin.subscribedId,
        origin.memberId,
        origin.branch,
        origin.heartbeatEnabled,
        origin.heartbeatInterval
    )

    /**
     * Checks no field, so an empty email still counts as valid.
     */
    override fun isValid() = true
}
