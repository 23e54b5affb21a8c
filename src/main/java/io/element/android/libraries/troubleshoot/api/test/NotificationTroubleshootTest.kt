package io.element.android.libraries.troubleshoot.api.test

import androidx.annotation.StringRes

/** One check of the notification troubleshooter, run against the app's state as it is now. */
interface NotificationTroubleshootTest {
    suspend fun run(): NotificationTroubleshootTestResult
}

/**
 * What a check found: its [title], what it saw ([description], whose %1$s shows [detail] where it
 * has one), and whether it [passed].
 */
data class NotificationTroubleshootTestResult(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val detail: String? = null,
    val passed: Boolean,
)
