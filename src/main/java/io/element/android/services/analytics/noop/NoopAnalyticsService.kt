/*
 * Implements the analytics service so that setting a user id has no effect.
 */
package io.element.android.services.analytics.noop

import io.element.android.services.analytics.api.AnalyticsService

/** Sends no analytics. */
class NoopAnalyticsService : AnalyticsService {
    override fun setUserId(userId: String?) = Unit
}
