/*
 * Immutable UI state for space shortcuts: the filters to offer, the selected room id if any, and a
 * callback that receives a chosen filter or null, with defaults of an empty list, no selection and
 * a no-op callback.
 */
package io.element.android.features.home.impl.spacefilters

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.spaces.SpaceServiceFilter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class SpaceShortcutsState(
    val filters: ImmutableList<SpaceServiceFilter> = persistentListOf(),
    val selectedRoomId: RoomId? = null,
    val onSelect: (SpaceServiceFilter?) -> Unit = { },
)
