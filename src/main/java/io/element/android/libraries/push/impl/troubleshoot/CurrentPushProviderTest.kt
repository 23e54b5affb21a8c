/*
 * Checks which push provider the session's pusher uses. run asks the push service for the
 * session's current provider and turns the answer into a troubleshoot result, which passes only
 * when a provider is found.
 */
package io.element.android.libraries.push.impl.troubleshoot

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.libraries.ui.strings.R

/** The troubleshooter's check of the push provider that the session registered its pusher with. */
class CurrentPushProviderTest(
    private val pushService: io.element.android.libraries.push.impl.DefaultPushService,
    private val sessionId: String,
    private val stringProvider: io.element.android.services.toolbox.impl.strings.AndroidStringProvider,
) : NotificationTroubleshootTest {
    override suspend fun run(): NotificationTroubleshootTestResult {
        // The session id string is wrapped as a UserId for the lookup. A null answer selects the
        // failure text, leaves the detail null and fails the check.
        val provider = pushService.getCurrentPushProvider(UserId(sessionId))
        return NotificationTroubleshootTestResult(
            title = R.string.troubleshoot_notifications_test_current_push_provider_title,
            description = if (provider != null) {
                R.string.troubleshoot_notifications_test_current_push_provider_success
            } else {
                R.string.troubleshoot_notifications_test_current_push_provider_failure
            },
            detail = provider?.name,
            passed = provider != null,
        )
    }
}
