package io.element.android.features.contentscanner.impl

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** The session's content scanner, reached through its client. */
class ContentScanner(
    private val client: RustMatrixClient,
)
