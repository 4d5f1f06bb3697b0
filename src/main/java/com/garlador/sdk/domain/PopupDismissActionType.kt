package com.garlador.sdk.domain

/**
 * How a popup was dismissed: by the SDK's own views (exit button, outside tap, back) or by the page.
 */
enum class PopupDismissActionType {
    NATIVE,
    JS
}
