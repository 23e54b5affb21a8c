/*
 * Holds the bug report screen's state as remembered Compose state and turns events into changes of
 * it. A send runs in the composition's coroutine scope and ends as Success or Failure in sending.
 */
package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.libraries.architecture.AsyncData
import kotlinx.coroutines.launch
import ru.goga.chat.internal.debug.R

/**
 * The bug report screen's presenter: the bug reporter, the crash data store, the screenshot holder
 * and the app scope, in the graph's order. Send refuses a description shorter than
 * [MIN_DESCRIPTION_LENGTH] characters; else the report goes out with the attachment diagnostics
 * that [diagnostics] reads.
 */
class BugReportPresenter(
    private val bugReporter: Any?,
    private val crashDataStore: Any?,
    private val screenshotHolder: Any?,
    private val appCoroutineScope: Any?,
) {
    @Composable
    fun present(diagnostics: AttachmentDiagnosticsReader): BugReportState {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Kept across recompositions only: it uses remember, not saved state, so leaving
        // composition starts an empty form.
        var description by remember { mutableStateOf("") }
        var sending: AsyncData<Unit> by remember { mutableStateOf(AsyncData.Uninitialized) }
        return BugReportState(description, sending) { event ->
            when (event) {
                is BugReportEvents.SetDescription -> description = event.description
                // The length is counted after trimming: "  too short  " trims to 9 characters,
                // below 10, so nothing is sent.
                BugReportEvents.SendBugReport -> if (description.trim().length < MIN_DESCRIPTION_LENGTH) {
                    sending = AsyncData.Failure(IllegalArgumentException(context.getString(R.string.screen_bug_report_error_description_too_short)))
                } else {
                    // Set before launching, so the view can show progress at once.
                    sending = AsyncData.Loading()
                    // The scope ends with the composition, which cancels a send still running.
                    scope.launch {
                        // Any throw inside, from the casts, the diagnostics read or the server
                        // reply, becomes a Failure instead of crashing.
                        sending = runCatching {
                            (bugReporter as DefaultBugReporter).sendBugReport(description.trim(), diagnostics.read().getOrNull())
                        }.fold({ AsyncData.Success(Unit) }, { AsyncData.Failure(it) })
                    }
                }
                // Both only reset sending; the typed description stays.
                BugReportEvents.Hide, BugReportEvents.ClearError -> sending = AsyncData.Uninitialized
            }
        }
    }

    companion object {
        const val MIN_DESCRIPTION_LENGTH = 10
    }
}
