package io.element.android.libraries.matrix.impl.search

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** The session's message search. */
class RustMessageSearchService(private val client: RustMatrixClient)
