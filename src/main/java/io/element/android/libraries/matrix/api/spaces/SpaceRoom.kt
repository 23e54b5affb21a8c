package io.element.android.libraries.matrix.api.spaces

import io.element.android.libraries.matrix.api.core.RoomId

/**
 * A space the user has joined: its name, and the rooms it holds.
 */
data class SpaceRoom(val roomId: RoomId, val displayName: String? = null, val children: List<RoomId> = emptyList())
