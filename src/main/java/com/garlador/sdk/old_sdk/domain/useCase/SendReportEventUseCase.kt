/*
 * Passes report metadata straight to the mobile API; exceptions propagate unwrapped.
 */
package com.garlador.sdk.old_sdk.domain.useCase

import com.garlador.sdk.domain.IReportEventMetadata
import com.garlador.sdk.old_sdk.api.IMobileApi

class SendReportEventUseCase(
    private val api: IMobileApi
) : ISendReportEventUseCase {

    override fun sendReportEvent(reportEventMetadata: IReportEventMetadata) {
        return api.reportEvent(reportEventMetadata)
    }
}
