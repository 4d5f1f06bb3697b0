/*
 * Bundles dialog content and config with an id and string webhook parameters.
 */
package com.garlador.sdk.old_sdkwv.data

internal data class PopUpMessage(
    val content: DialogContent,
    val config: DialogConfig,
    val messageId: String,
    val webhookParams: Map<String, String>
)
