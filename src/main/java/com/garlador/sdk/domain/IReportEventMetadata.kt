/*
 * Read-only report data: opcode is a ReportEventType and every other field a string.
 */
package com.garlador.sdk.domain

/**
 * ReportEvent metadata
 **/
interface IReportEventMetadata {
    val opcode: ReportEventType
    val device: String
    val userId: String
    val contentId: String
    val promotionId: String
    val contentType: String
}
