package io.element.android.libraries.matrix.impl.sync

import io.element.android.libraries.matrix.api.sync.SyncService
import io.element.android.libraries.matrix.api.sync.SyncState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The session's sync loop; it stays idle until something starts it. */
class RustSyncService : SyncService {
    override val syncState: StateFlow<SyncState> = MutableStateFlow(SyncState.Idle)
}
