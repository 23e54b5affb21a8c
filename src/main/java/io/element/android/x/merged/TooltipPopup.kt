package io.element.android.x.merged

import io.element.android.services.analytics.api.AnalyticsService

/** The notification troubleshoot test suite, merged under AppCompat's `TooltipPopup` name. */
class TooltipPopup(
    private val sessionId: String,
    private val tests: Set<*>,
    private val connectionPool: ConnectionPool?,
    private val analyticsService: AnalyticsService,
)
