/*
 * Carries the three ids a parser extracts from a push for analytics.
 */
package com.garlador.sdk.notification

data class APNAnalyticsData(
    val contentId: String,
    val promotionId: String,
    val subscriberId: String
)
