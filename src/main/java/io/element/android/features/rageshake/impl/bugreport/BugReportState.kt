package io.element.android.features.rageshake.impl.bugreport

import io.element.android.libraries.architecture.AsyncData

/** What the bug report screen shows: the description typed so far and the sending of the report. */
data class BugReportState(
    val description: String,
    val sending: AsyncData<Unit>,
    val eventSink: (BugReportEvents) -> Unit,
)

sealed interface BugReportEvents {
    data class SetDescription(val description: String) : BugReportEvents

    data object SendBugReport : BugReportEvents

    /** The report went out: the screen is left. */
    data object Hide : BugReportEvents

    data object ClearError : BugReportEvents
}
