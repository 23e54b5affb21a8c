/*
 * Checks the notification permission. run decides whether posting notifications is allowed at the
 * running SDK level and reports that as the pass flag, together with the matching success or
 * failure text.
 */
package io.element.android.libraries.push.impl.troubleshoot

import android.Manifest
import android.os.Build
import io.element.android.libraries.permissions.impl.action.AndroidPermissionActions
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.libraries.ui.strings.R
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** The troubleshooter's check that the app may post notifications (a permission from Android 13 on). */
class NotificationPermissionTest(
    private val permissionStateProvider: Any?,
    private val sdkIntProvider: DefaultBuildVersionSdkIntProvider,
    private val permissionActions: AndroidPermissionActions,
    private val stringProvider: AndroidStringProvider,
) : NotificationTroubleshootTest {
    override suspend fun run(): NotificationTroubleshootTestResult {
        // Below API 33 (TIRAMISU) there is no runtime notification permission, so the check counts
        // it as granted. The short-circuit then never asks the permission actions. On SDK 31 the
        // check passes; on 34 it passes only if POST_NOTIFICATIONS is granted.
        val granted = sdkIntProvider.sdkInt() < Build.VERSION_CODES.TIRAMISU || permissionActions.isGranted(Manifest.permission.POST_NOTIFICATIONS)
        return NotificationTroubleshootTestResult(
            title = R.string.troubleshoot_notifications_test_permission_title,
            description = if (granted) R.string.troubleshoot_notifications_test_permission_success else R.string.troubleshoot_notifications_test_permission_failure,
            passed = granted,
        )
    }
}
