/*
 * Read-only identity fields, implemented by HeartBeatRequest, all non-null strings.
 */
package com.garlador.sdk.domain

/**
 * HeartBeat request data
 **/
interface IHeartBeatMetadata {
    val memberId: String
    val brand: String
    val branch: String
    val keyType: String
    val keyValue: String
}
