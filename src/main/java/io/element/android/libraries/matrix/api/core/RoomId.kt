package io.element.android.libraries.matrix.api.core

/**
 * The id of a room. A plain class, not a value class, so that Java callers can construct it.
 */
data class RoomId(val value: String)
