/*
 * Read-only contract for event data, which Event implements.
 */
package com.garlador.sdk.domain

/**
 * Event metadata
 **/
interface IEventMetadata {
    /**
     * Only txType and txAmount are nullable; every other property is required.
     */
    val txType: String?
    val customFields: String
    val brand: String
    val branch: String
    val email: String
    val keyType: String
    val keyValue: String
    val token: String
    val txAmount: Double?
    val txId: String
    val memberId: String
}
