/*
 * Lists the session's spaces by reading all rooms once, off the main thread, and keeping only
 * those marked as spaces.
 */
package io.element.android.features.home.impl.spaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The home screen's spaces tab: the client and the seen-invites store. */
class HomeSpacesPresenter(
    private val client: RustMatrixClient,
    private val seenInvitesStore: Any?,
) : Presenter<List<RoomSummary>> {
    /** The spaces that the session has joined. */
    @Composable
    override fun present(): List<RoomSummary> {
        // remember keeps one flow across recompositions, so the rooms are not read again on each
        // frame.
        val spaces by remember {
            // Builds a room list service over client.client, reads all rooms once on the IO
            // dispatcher and emits a single filtered list.
            flow { emit(RustRoomListService(client.client).allRooms().filter { it.isSpace }) }.flowOn(Dispatchers.IO)
        }.collectAsState(emptyList())
        // Returns an empty list until that single emission arrives.
        return spaces
    }
}
