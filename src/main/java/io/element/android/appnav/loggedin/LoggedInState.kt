package io.element.android.appnav.loggedin

import io.element.android.libraries.matrix.api.user.MatrixUser

/** What the logged-in shell shows. */
data class LoggedInState(
    val isOnline: Boolean,
    val ignoreSessionVerificationError: Boolean,
    val showSyncSpinner: Boolean,
    val matrixUser: MatrixUser?,
    val eventSink: (LoggedInEvents) -> Unit,
    val cleanUp: () -> Unit,
)
