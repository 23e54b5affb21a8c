package io.element.android.libraries.matrix.api.sync

import kotlinx.coroutines.flow.Flow

/** The session's sync loop. */
interface SyncService {
    val syncState: Flow<SyncState>
}
