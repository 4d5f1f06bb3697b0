/*
 * Immutable holder of the five identifying fields IHeartBeatMetadata requires, all non-null.
 */
package com.garlador.sdk.domain

class HeartBeatRequest(
    override val brand: String,
    override val branch: String,
    override val memberId: String,
    override val keyType: String,
    override val keyValue: String
) : IHeartBeatMetadata {
}
