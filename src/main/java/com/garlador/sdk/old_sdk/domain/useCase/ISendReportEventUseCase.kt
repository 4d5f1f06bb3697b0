/*
 * Contract for sending one report event described by metadata.
 */
package com.garlador.sdk.old_sdk.domain.useCase

import com.garlador.sdk.domain.IReportEventMetadata

interface ISendReportEventUseCase {

    fun sendReportEvent(reportEventMetadata: IReportEventMetadata)
}
