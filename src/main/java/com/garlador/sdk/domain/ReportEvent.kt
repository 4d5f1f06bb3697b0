/*
 * Read-only report event carrying an opcode with user, promotion, content and device identifiers.
 */
package com.garlador.sdk.domain

class ReportEvent(
    override val opcode: ReportEventType,
    override val userId: String,
    override val promotionId: String,
    override val contentId: String,
    override val contentType: String,
    override val device: String
) : IReportEventMetadata
