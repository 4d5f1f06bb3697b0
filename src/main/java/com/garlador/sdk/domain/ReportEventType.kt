/*
 * Lists the five event kinds a report can carry, OPEN included.
 */
package com.garlador.sdk.domain

enum class ReportEventType {
    OPEN,
    CLICK,
    CLOSE,
    INCODE,
    DELIVERED
}
