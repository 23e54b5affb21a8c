package io.element.android.features.location.impl.live

/** Keeps the session's live location shares: the client, the sharing coordinator, the store, the clock and the session observer. */
class DefaultActiveLiveLocationShareManager(
    private val matrixClient: Any?,
    private val liveLocationSharingCoordinator: Any?,
    private val liveLocationStore: Any?,
    private val systemClock: Any?,
    private val sessionObserver: Any?,
)
