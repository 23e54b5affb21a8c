package io.element.android.libraries.matrix.api.spaces

import io.element.android.libraries.matrix.api.core.RoomId

/**
 * A space the user has joined, and its name.
 */
data class SpaceRoom(val roomId: RoomId, val displayName: String? = null)
