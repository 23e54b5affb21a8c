package io.element.android.libraries.matrix.impl.auth

/** Signs in to a homeserver and restores the stored sessions. */
class RustMatrixAuthenticationService(
    private val sessionPathsFactory: Any?,
    private val coroutineDispatchers: Any?,
    private val sessionStore: Any?,
    private val rustMatrixClientFactory: Any?,
    private val oAuthConfigurationProvider: Any?,
    private val featureFlagService: Any?,
)
