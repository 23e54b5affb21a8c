package io.element.android.features.contentscanner.impl

import io.element.android.features.contentscanner.api.ContentScannerService

/** Scans media content with the session's content scanner, in the session's scope. */
class DefaultContentScannerService(
    private val contentScanner: Any?,
    private val sessionCoroutineScope: Any?,
    private val dispatchers: Any?,
) : ContentScannerService
