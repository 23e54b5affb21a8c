package io.element.android.appnav.loggedin

/** What the logged-in shell's screen sends to its presenter. */
sealed interface LoggedInEvents {
    data object CheckNotificationPermission : LoggedInEvents

    data object ErrorDialogDismissed : LoggedInEvents

    data object SyncIndicatorTimeoutReached : LoggedInEvents
}
