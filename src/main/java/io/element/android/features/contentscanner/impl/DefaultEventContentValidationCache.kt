package io.element.android.features.contentscanner.impl

/** Caches the content scanner's validation of a room's events. */
class DefaultEventContentValidationCache(
    private val contentScanner: Any?,
)
