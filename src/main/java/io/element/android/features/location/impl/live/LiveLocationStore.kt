package io.element.android.features.location.impl.live

/** The session's store of live location shares. */
class LiveLocationStore(
    private val preferencesDataStoreFactory: Any?,
    private val sessionId: Any?,
)
