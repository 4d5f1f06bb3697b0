package com.garlador.sdk.domain

/**
 * webhookParams is keyed by element ids from messageHTML; rawWebhookPayload values may be null.
 */
interface IPopupContent {

    /**
     * The id of the each message
     * @return String value as the id
     */
    val messageId: String

    /**
     * The HTML content of the message.
     * @return HTML as a string
     */
    val messageHTML: String

    /**
     * The interaction data set for each main element included in the messageHTML.
     * @return a mapping of interactive element id to webhookParams
     */
    val webhookParams: Map<String, String>

    /**
     * others added to the raw webhook data dictionary.
     */
    val rawWebhookPayload: Map<String, Any?>
}
