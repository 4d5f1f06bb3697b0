/*
 * Exposes a popup message's id, HTML and webhook data as IPopupContent.
 */
package com.garlador.sdk.domain

import com.garlador.sdk.old_sdkwv.data.PopUpMessage

data class PopupContent(
    override val messageId: String,
    override val messageHTML: String,
    override val webhookParams: Map<String, String>,
    override val rawWebhookPayload: Map<String, Any>
) : IPopupContent {

    /**
     * webhookParams and rawWebhookPayload both take message.webhookParams, so they hold the same
     * entries.
     */
    internal constructor(message: PopUpMessage) : this(
        messageId = message.messageId,
        messageHTML = message.content.htmlData,
        webhookParams = message.webhookParams,
        rawWebhookPayload = message.webhookParams
    )
}
