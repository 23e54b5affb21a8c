/*
 * Checks that the push gateway stored for the session answers as a Matrix push gateway. It reports
 * the result to the troubleshooter, with the gateway URL as detail.
 */
package io.element.android.libraries.pushproviders.symevik.troubleshoot

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.libraries.ui.strings.R
import kotlinx.coroutines.withContext

/**
 * The troubleshooter's check of the session's SymeVik pusher: registered at a push gateway, and that
 * gateway still answers as a Matrix push gateway.
 */
class SymeVikMatrixGatewayTest(
    private val sessionId: String,
    private val pushGatewayApiFactory: io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory?,
    private val dispatchers: io.element.android.libraries.core.coroutine.CoroutineDispatchers,
    private val symeVikPushConfigProvider: io.element.android.libraries.pushproviders.symevik.DefaultSymeVikPushConfigProvider,
) : NotificationTroubleshootTest {
    override suspend fun run(): NotificationTroubleshootTestResult {
        val gateway = symeVikPushConfigProvider.getPushGateway(UserId(sessionId))
        // Short-circuits to false when no gateway is stored or no API factory was given, so the
        // probe runs only when both exist. Any exception from creating the API or probing it also
        // counts as false.
        val isMatrixGateway = gateway != null && pushGatewayApiFactory != null && withContext(dispatchers.io) {
            runCatching { pushGatewayApiFactory.create(gateway).isMatrixGateway() }.getOrDefault(false)
        }
        // The detail is the stored gateway, which is null when none was stored.
        return NotificationTroubleshootTestResult(
            title = R.string.troubleshoot_notifications_test_symevik_gateway_title,
            description = if (isMatrixGateway) {
                R.string.troubleshoot_notifications_test_symevik_gateway_success
            } else {
                R.string.troubleshoot_notifications_test_symevik_gateway_failure
            },
            detail = gateway,
            passed = isMatrixGateway,
        )
    }
}
