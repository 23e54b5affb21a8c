package io.element.android.features.contentscanner.impl

import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache

/** Caches the content scanner's validation of a room's events. */
class DefaultEventContentValidationCache(
    private val contentScanner: Any?,
) : EventContentValidationCache()
