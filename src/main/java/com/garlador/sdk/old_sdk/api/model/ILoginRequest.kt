/*
 * Login fields, all typed as String, so amounts and identifiers arrive already formatted as text.
 */
package com.garlador.sdk.old_sdk.api.model

interface ILoginRequest {
    val email: String
    val customFields: String
    val keyType: String
    val keyValue: String
    val popupToken: String
    val brand: String
    val txAmount: String
    val txId: String
    val txType: String
    val branch: String
    val memberId: String
}
