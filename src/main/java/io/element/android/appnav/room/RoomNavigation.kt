package io.element.android.appnav.room

import io.element.android.features.messages.api.RoomPresentationRetention
import io.element.android.libraries.matrix.api.room.JoinedRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launch room navigation in [this] scope, and make sure that if the navigation doesn't
 * occur, [room] is destroyed.
 */
fun CoroutineScope.launchRoomNavigation(
    room: JoinedRoom?,
    navigate: suspend () -> Unit,
): Job {
    val deferredNavigation = launch {
        navigate()
    }
    // If the room is not actually used, handle it and destroy the room
    deferredNavigation.invokeOnCompletion {
        // Runs on success, failure or cancellation, even before navigate starts; a null room, or
        // any other JoinedRoom type, is left untouched.
        if (room is RoomPresentationRetention.NavigationRoom) {
            room.discardIfUnclaimed()
        }
    }
    return deferredNavigation
}
