package io.element.android.libraries.matrix.api.sync

/** Where the session's sync loop stands. */
enum class SyncState {
    Idle,
    Running,
    Error,
}
