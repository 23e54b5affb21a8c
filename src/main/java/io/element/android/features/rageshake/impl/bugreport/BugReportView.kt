/*
 * Draws the report-a-problem screen as a preference page holding the form, with an async action
 * view on top that follows the state's sending result. Both parts pass user events to the state's
 * event sink. On success, Hide is sent before the caller's onSubmitSuccess runs, and dismissing an
 * error sends ClearError.
 */
package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.element.android.libraries.designsystem.components.async.AsyncActionView
import io.element.android.libraries.designsystem.components.async.AsyncActionViewDefaults
import io.element.android.libraries.designsystem.components.preferences.PreferencePage
import ru.goga.chat.internal.debug.R

@Composable
fun BugReportView(
    state: BugReportState,
    onSdkLogsClick: () -> Unit,
    onAppLogsClick: () -> Unit,
    onSubmitSuccess: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier,
    canContact: Boolean,
) = state.run {
    // The sink is read once, so the form and the async callbacks send to the same sink.
    val eventSink = state.eventSink
    // The Box stacks its children, so the async view is drawn over the page and not below it.
    Box(modifier = modifier, contentAlignment =Alignment.TopStart) {
        PreferencePage(
            title = stringResource(R.string.common_report_a_problem),
            onBackClick = onBackClick,
        ) {
            BugReportContent(
                state = state,
                canContact = canContact,
                onSdkLogsClick = onSdkLogsClick,
                onAppLogsClick = onAppLogsClick,
                eventSink = eventSink,
            )
        }
        // The sending value comes from the state through run. When the error has no message, its
        // toString is shown instead.
        AsyncActionView(
            async = sending,
            onSuccess = {
                eventSink(BugReportEvents.Hide)
                onSubmitSuccess()
            },
            onErrorDismiss = { eventSink(BugReportEvents.ClearError) },
            progressDialog = {
                AsyncActionViewDefaults.ProgressDialog(progressText = stringResource(R.string.common_sending))
            },
            errorMessage = { it.message ?: it.toString() },
        )
    }
}
