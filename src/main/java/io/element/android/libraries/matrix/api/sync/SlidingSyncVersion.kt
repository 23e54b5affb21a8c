package io.element.android.libraries.matrix.api.sync

/** The sliding sync flavours a server may offer and a session may use. */
enum class SlidingSyncVersion {
    Proxy,
    Native,
}
