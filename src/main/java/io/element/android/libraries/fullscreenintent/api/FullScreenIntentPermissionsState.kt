package io.element.android.libraries.fullscreenintent.api

/**
 * State that can be used to retrieve/ask for full screen intent permissions.
 *
 * @property permissionGranted true if the permission has been granted.
 * @property shouldDisplayBanner Indicates whether the UI should display a banner pointing the user to the settings to
 * enable the permission.
 * @property eventSink can receive [FullScreenIntentPermissionsEvents] events.
 */
data class FullScreenIntentPermissionsState(
    val permissionGranted: Boolean,
    val shouldDisplayBanner: Boolean,
    val eventSink: (FullScreenIntentPermissionsEvents) -> Unit,
)
