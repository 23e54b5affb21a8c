package io.element.android.libraries.fullscreenintent.api

/**
 * Events that the full screen intent permissions banner sends to its state's eventSink.
 */
sealed interface FullScreenIntentPermissionsEvents
