package io.element.android.features.preferences.impl.advanced

/** The session's media preview settings. */
class DefaultMediaPreviewConfigStateStore(
    private val sessionCoroutineScope: Any?,
    private val mediaPreviewService: Any?,
    private val snackbarDispatcher: Any?,
)
