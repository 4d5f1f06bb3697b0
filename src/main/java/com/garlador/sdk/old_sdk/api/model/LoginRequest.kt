/*
 * Plain value holder for ILoginRequest; as a data class it gets field-wise equals, copy, and a
 * toString listing every field.
 */
package com.garlador.sdk.old_sdk.api.model

data class LoginRequest(
    override val email: String,
    override val customFields: String,
    override val keyType: String,
    override val keyValue: String,
    override val popupToken: String,
    override val brand: String,
    override val txAmount: String,
    override val txId: String,
    override val txType: String,
    override val branch: String,
    override val memberId: String
) : ILoginRequest
