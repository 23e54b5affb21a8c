/*
 * Declares the provider of a room's pinned-events timeline, built from the joined room, sync
 * service and coroutine dispatchers.
 */
package io.element.android.features.messages.impl.pinned

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.sync.RustSyncService

class DefaultPinnedEventsTimelineProvider(
    private val room: JoinedRoom,
    private val syncService: RustSyncService,
    private val dispatchers: CoroutineDispatchers,
)
