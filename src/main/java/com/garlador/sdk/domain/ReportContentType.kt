/*
 * The content a report concerns: a popup or a push.
 */
package com.garlador.sdk.domain

enum class ReportContentType {
    POPUP,
    PUSH
}
