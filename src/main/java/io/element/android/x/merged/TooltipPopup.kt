package io.element.android.x.merged

import dev.zacsweers.metro.Provider
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.services.analytics.api.AnalyticsService

/**
 * App classes merged under AppCompat's `TooltipPopup` name: the notification troubleshoot test
 * suite, and the factory of a presenter's seven dependencies, where [classId] tells the presenters
 * apart (7: the onboarding screen's).
 */
class TooltipPopup {
    private var sessionId: String? = null
    private var tests: Set<*>? = null
    private var connectionPool: ConnectionPool? = null
    private var analyticsService: AnalyticsService? = null
    private var dependencies: List<Provider<*>> = emptyList()
    private var classId: Int = -1

    constructor(sessionId: String, tests: Set<*>, connectionPool: ConnectionPool?, analyticsService: AnalyticsService) {
        this.sessionId = sessionId
        this.tests = tests
        this.connectionPool = connectionPool
        this.analyticsService = analyticsService
    }

    constructor(
        first: Provider<*>,
        second: Provider<*>,
        third: Provider<*>,
        fourth: Provider<*>,
        fifth: Provider<*>,
        sixth: Provider<*>,
        seventh: Provider<*>,
        classId: Int,
    ) {
        this.dependencies = listOf(first, second, third, fourth, fifth, sixth, seventh)
        this.classId = classId
    }

    /** The troubleshoot suite's run: each of its tests in turn, and their results. */
    suspend fun run(): List<NotificationTroubleshootTestResult> =
        tests.orEmpty().filterIsInstance<NotificationTroubleshootTest>().map { it.run() }
}
