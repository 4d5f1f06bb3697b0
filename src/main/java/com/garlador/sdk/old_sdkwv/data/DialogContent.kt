/*
 * Holds the HTML string used as a dialog's content.
 */
package com.garlador.sdk.old_sdkwv.data

internal data class DialogContent(
    val htmlData: String
)
