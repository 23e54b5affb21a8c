package io.element.android.services.analytics.api

/** The app's analytics. */
interface AnalyticsService
