package io.element.android.libraries.matrix.impl

import org.gallarel.rustcomponents.sdk.Client

/** Makes the SDK clients of the sessions, with their paths, user agent and services. */
class RustMatrixClientFactory(
    private val cacheDirectory: Any?,
    private val appCoroutineScope: Any?,
    private val dispatchers: Any?,
    private val sessionStore: Any?,
    private val userAgentProvider: Any?,
    private val sdkPart: Any?,
    private val clock: Any?,
    private val analyticsService: Any?,
    private val featureFlagService: Any?,
    private val workManagerScheduler: Any?,
) {
    /** The app's client over the SDK's signed-in [client]. */
    fun create(client: Client): RustMatrixClient = RustMatrixClient(client)
}
