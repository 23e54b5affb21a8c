package io.element.android.libraries.matrix.api.spaces

/**
 * A filter of the room list by one space.
 */
data class SpaceServiceFilter(val spaceRoom: SpaceRoom)
