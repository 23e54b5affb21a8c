package io.element.android.libraries.matrix.impl.auth

import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.paths.SessionPathsFactory

/** Makes clients for a homeserver before any session, in paths of their own. */
class HomeserverClientSource(
    private val sessionPathsFactory: SessionPathsFactory,
    private val clientFactory: RustMatrixClientFactory,
)
