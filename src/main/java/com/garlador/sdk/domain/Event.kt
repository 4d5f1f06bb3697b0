/*
 * Immutable carrier of one event's fields for IEventMetadata; only txType and txAmount may be
 * null.
 */
package com.garlador.sdk.domain

/**
 * Every parameter lacks a default, so callers must pass all eleven.
 */
class Event (
    override val txType: String?,
    override val customFields: String,
    override val brand: String,
    override val branch: String,
    override val email: String,
    override val keyType: String,
    override val keyValue: String,
    override val token: String,
    override val txAmount: Double?,
    override val txId: String,
    override val memberId: String,
) : IEventMetadata
