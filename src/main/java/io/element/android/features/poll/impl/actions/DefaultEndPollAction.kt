/*
 * Keeps the analytics service that it is built with, and nothing else.
 */
package io.element.android.features.poll.impl.actions

import io.element.android.services.analytics.api.AnalyticsService

class DefaultEndPollAction(
    private val analyticsService: AnalyticsService,
)
