/*
 * Holds the HTML and background settings that GarladorWebView applies.
 */
package com.garlador.sdk.presentation

internal data class GarladorWebViewViewModel(
    val content: String,
    val isBackgroundEnabled: Boolean,
    val backgroundColor: Int
)
