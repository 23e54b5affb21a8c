/*
 * Checks that some push provider is usable on this device. run keeps the available providers and
 * passes when there is at least one, listing their names as the detail.
 */
package io.element.android.libraries.push.impl.troubleshoot

import io.element.android.libraries.pushproviders.api.PushProvider
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.libraries.ui.strings.R
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** The troubleshooter's check that at least one push provider can deliver pushes on this device. */
class PushProvidersTest(
    private val pushProviders: Set<*>,
    private val stringProvider: AndroidStringProvider,
) : NotificationTroubleshootTest {
    override suspend fun run(): NotificationTroubleshootTestResult {
        // Elements of the untyped set that are not a PushProvider are dropped. Sorting by index
        // orders the detail, so Firebase at index 0 comes before any provider with a higher index,
        // and the names are joined with ", ". With no available provider the detail is empty.
        val available = pushProviders.filterIsInstance<PushProvider>().filter { it.isAvailable() }.sortedBy { it.index }
        return NotificationTroubleshootTestResult(
            title = R.string.troubleshoot_notifications_test_push_providers_title,
            description = if (available.isEmpty()) R.string.troubleshoot_notifications_test_push_providers_failure else R.string.troubleshoot_notifications_test_push_providers_success,
            detail = available.joinToString { it.name },
            passed = available.isNotEmpty(),
        )
    }
}
