/*
 * Builds a fixed preview state that offers two space filters, Work and Family, each wrapping a
 * space room with an example.org id.
 */
package io.element.android.features.home.impl.spacefilters

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.api.spaces.SpaceServiceFilter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The space filters that a preview can choose from. */
internal data class SelectingSpaceFiltersState(val availableFilters: ImmutableList<SpaceServiceFilter>)

/**
 * persistentListOf yields the ImmutableList that the state's field needs, and it keeps the order
 * Work, then Family.
 */
internal fun aSelectingSpaceFiltersState() = SelectingSpaceFiltersState(
    persistentListOf(
        SpaceServiceFilter(SpaceRoom(RoomId("!work:example.org"), "Work")),
        SpaceServiceFilter(SpaceRoom(RoomId("!family:example.org"), "Family")),
    ),
)
