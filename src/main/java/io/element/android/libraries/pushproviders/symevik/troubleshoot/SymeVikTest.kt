/*
 * Passes the troubleshooter check when at least one SymeVik distributor is installed, and reports
 * their names as the detail.
 */
package io.element.android.libraries.pushproviders.symevik.troubleshoot

import android.content.Context
import io.element.android.libraries.pushproviders.symevik.DefaultSymeVikDistributor
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.libraries.ui.strings.R
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** The troubleshooter's check of the SymeVik distributors on the device. */
class SymeVikTest(
    private val symeVikDistributor: DefaultSymeVikDistributor,
    private val context: Context,
    private val stringProvider: AndroidStringProvider,
) : NotificationTroubleshootTest {
    override suspend fun run(): NotificationTroubleshootTestResult {
        // Listed once and reused for the description, the detail and the passed flag, so all three
        // agree.
        val distributors = symeVikDistributor.getDistributors()
        // joinToString separates with a comma and a space, so distributors named A and B give "A,
        // B"; an empty list gives an empty string, not null.
        return NotificationTroubleshootTestResult(
            title = R.string.troubleshoot_notifications_test_symevik_title,
            description = if (distributors.isEmpty()) {
                R.string.troubleshoot_notifications_test_symevik_failure
            } else {
                R.string.troubleshoot_notifications_test_symevik_success
            },
            detail = distributors.joinToString { it.name },
            passed = distributors.isNotEmpty(),
        )
    }
}
