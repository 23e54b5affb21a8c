/*
 * Checks that Play services are on the device. run asks the availability checker once and turns
 * its answer into the pass flag and the success or failure text.
 */
package io.element.android.libraries.pushproviders.firebase.troubleshoot

import io.element.android.libraries.pushproviders.firebase.DefaultIsPlayServiceAvailable
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.libraries.ui.strings.R
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** The troubleshooter's check that Google Play services, which deliver Firebase's pushes, are on the device. */
class FirebaseAvailabilityTest(
    private val isPlayServiceAvailable: DefaultIsPlayServiceAvailable,
    private val stringProvider: AndroidStringProvider,
) : NotificationTroubleshootTest {
    override suspend fun run(): NotificationTroubleshootTestResult {
        // The checker compares the Play services status with ConnectionResult.SUCCESS. Any other
        // status, such as a services version that needs updating, fails the check.
        val available = isPlayServiceAvailable.isAvailable()
        return NotificationTroubleshootTestResult(
            title = R.string.troubleshoot_notifications_test_play_services_title,
            description = if (available) R.string.troubleshoot_notifications_test_play_services_success else R.string.troubleshoot_notifications_test_play_services_failure,
            passed = available,
        )
    }
}
