package io.element.android.services.appnavstate.api

/** Where the app stands: for now, whether it is shown in the foreground. */
data class AppNavigationState(
    val isInForeground: Boolean,
)
