package io.element.android.features.home.impl.roomlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.home.impl.datasource.RoomListDataSource
import io.element.android.features.home.impl.spacefilters.SpaceShortcutsState
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.api.spaces.SpaceServiceFilter
import kotlinx.collections.immutable.toImmutableList

/** The room list screen's presenter; the room graph hands it its sixteen dependencies in order. */
class RoomListPresenter(
    private val dependencies: List<Any?>,
) : Presenter<RoomListState> {
    private val roomListDataSource get() = dependencies[2] as RoomListDataSource

    /** The space that narrows the list, kept while the home is kept; null for all chats. */
    private val selectedSpaceId = mutableStateOf<RoomId?>(null)

    @Composable
    override fun present(): RoomListState {
        val allRooms by remember { roomListDataSource.allRooms() }.collectAsState(emptyList())
        val spaces = allRooms.filter { it.isSpace }
        val selectedSpace = spaces.firstOrNull { it.roomId == selectedSpaceId.value }
        return RoomListState(
            rooms = allRooms.filter { !it.isSpace && (selectedSpace == null || it.roomId in selectedSpace.spaceChildren) },
            spaceShortcutsState = SpaceShortcutsState(
                filters = spaces.map { SpaceServiceFilter(SpaceRoom(it.roomId, it.name)) }.toImmutableList(),
                selectedRoomId = selectedSpace?.roomId,
                onSelect = { filter -> selectedSpaceId.value = filter?.spaceRoom?.roomId },
            ),
        )
    }

    class MetroFactory(
        private vararg val dependencies: Provider<*>,
    ) : Factory<Any> {
        override fun invoke(): Any = RoomListPresenter(dependencies.map { it() })
    }
}

/** The rooms that the home lists (those of the chosen space, or all), and the space filter row. */
data class RoomListState(
    val rooms: List<RoomSummary>,
    val spaceShortcutsState: SpaceShortcutsState,
)
