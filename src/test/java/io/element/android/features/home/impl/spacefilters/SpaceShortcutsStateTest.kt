package io.element.android.features.home.impl.spacefilters

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.api.spaces.SpaceServiceFilter
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test

class SpaceShortcutsStateTest {
    @Test
    fun selectingASpaceThenAllChats() {
        val selections = mutableListOf<SpaceServiceFilter?>()
        val filter = SpaceServiceFilter(SpaceRoom(RoomId("!space:example.org")))
        val state = SpaceShortcutsState(persistentListOf(filter), onSelect = { selections += it })
        SpaceFilterSelectAction(state, filter).invoke()
        // The "all chats" shortcut selects no space.
        state.onSelect(null)
        assertEquals(listOf(filter, null), selections)
    }
}
