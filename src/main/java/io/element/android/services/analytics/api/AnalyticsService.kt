package io.element.android.services.analytics.api

/** The app's analytics. */
interface AnalyticsService {
    /** Ties what is sent next to [userId], or to no one when null. */
    fun setUserId(userId: String?)
}
