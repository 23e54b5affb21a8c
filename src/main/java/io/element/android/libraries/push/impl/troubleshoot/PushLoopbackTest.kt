/*
 * Checks the full push round trip. run asks the push service to send a test push for the session
 * while it waits on the diagnostic handler's flow. It passes only if the request succeeded and a
 * push arrived within five seconds.
 */
package io.element.android.libraries.push.impl.troubleshoot

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.libraries.ui.strings.R
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The troubleshooter's check that a push goes round: the session's pusher's gateway is asked for a
 * test push, which must reach the app's diagnostic push handler within [WAIT_MILLIS].
 */
class PushLoopbackTest(
    private val sessionId: UserId,
    private val pushService: DefaultPushService,
    private val diagnosticPushHandler: DiagnosticPushHandler,
    private val clock: DefaultSystemClock,
    private val stringProvider: AndroidStringProvider,
) : NotificationTroubleshootTest {
    override suspend fun run(): NotificationTroubleshootTestResult = coroutineScope {
        // The wait is launched before the request so it can catch a push that comes back while
        // testPush is still running. It yields null once WAIT_MILLIS has passed.
        val received = async { withTimeoutOrNull(WAIT_MILLIS) { diagnosticPushHandler.state.first() } }
        // An exception from testPush counts as not sent, the same as a false answer.
        val sent = runCatching { withContext(Dispatchers.IO) { pushService.testPush(sessionId) } }.getOrDefault(false)
        val back = sent && received.await() != null
        // When nothing was sent, the short-circuit skips await, and this cancel stops the wait so
        // coroutineScope does not sit out the five seconds. Example: a push sent that returns
        // after two seconds gives success, one sent with nothing back in five seconds gives
        // failure, and a push never sent gives not_sent.
        received.cancel()
        NotificationTroubleshootTestResult(
            title = R.string.troubleshoot_notifications_test_push_loop_back_title,
            description = when {
                back -> R.string.troubleshoot_notifications_test_push_loop_back_success
                sent -> R.string.troubleshoot_notifications_test_push_loop_back_failure
                else -> R.string.troubleshoot_notifications_test_push_loop_back_not_sent
            },
            passed = back,
        )
    }

    private companion object {
        const val WAIT_MILLIS = 5_000L
    }
}
