/*
 * Holds two suspend helpers for the room screens. loadRoomMembers takes a snapshot of the member
 * state, checks it against the room's reported joined count, and builds invited, joined and banned
 * lists, each mapped through withIdentityState. It then publishes them as Loading or Success.
 * insertCustomEmoji runs under a mutex: it focuses the composer, works out the text and range for
 * Markdown or Rich mode, inserts the image, waits two frames, and passes the updated text back to
 * the image session. Failures show a toast, and cancellation is rethrown.
 */
package io.element.android.features.roomdetails.impl.members

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.features.messages.impl.messagecomposer.focusEditorForInsertion
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.imagepacks.PackImage
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembersState
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.textcomposer.model.TextEditorState.Markdown
import io.element.android.libraries.textcomposer.model.TextEditorState.Rich
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.goga.chat.internal.debug.R
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.max
import kotlin.math.min

/**
 * An early return leaves roomMembers holding its previous value, so callers see no change until a
 * snapshot passes the guard.
 */
internal suspend fun loadRoomMembers(
    comparator: Comparator<RoomMember>,
    membersState: State<RoomMembersState>,
    roomInfo: State<RoomInfo>,
    roomMemberIdentityStateChangeDispatcher: PollHistoryPresenter,
    activeCallParticipants: ImmutableList<UserId>,
    roomMemberIdentityStates: State<ImmutableMap<UserId, IdentityState>>,
    roomMembers: MutableState<AsyncData<RoomMembers>>,
) {
    // A null member list becomes empty, so zero joined members returns early whenever
    // joinedMembersCount is 2 or more.
    val members = membersState.value.roomMembers().orEmpty()
    val membersByState = members.groupBy { it.membership }
    val joinedMembers = membersByState[RoomMembershipState.JOIN].orEmpty()
    // ensure that the number of joined members is not far off from the actual number of joined members
    if (joinedMembers.count() < (roomInfo.value.joinedMembersCount / 2)) {
        return
    }
    val invitedMembers = membersByState[RoomMembershipState.INVITE].orEmpty()
    // Invited members keep the order of the source list, because only the joined and banned lists
    // are sorted.
    val invited = invitedMembers
        .map { roomMemberIdentityStateChangeDispatcher.withIdentityState(it, roomMemberIdentityStates.value, activeCallParticipants) }
        .toImmutableList()
    val joined = joinedMembers
        .sortedWith(comparator)
        .map { roomMemberIdentityStateChangeDispatcher.withIdentityState(it, roomMemberIdentityStates.value, activeCallParticipants) }
        .toImmutableList()
    // Banned members are always sorted by display name, whatever comparator was passed in.
    val banned = membersByState[RoomMembershipState.BAN].orEmpty()
        .sortedWith(RoomMemberDisplayNameComparator())
        .map { roomMemberIdentityStateChangeDispatcher.withIdentityState(it, roomMemberIdentityStates.value, activeCallParticipants) }
        .toImmutableList()
    val roomMembersValue = RoomMembers(invited = invited, joined = joined, banned = banned)
    // A Pending state still carries the built lists inside Loading; every other state is reported
    // as Success.
    roomMembers.value = when (membersState.value) {
        is RoomMembersState.Pending -> AsyncData.Loading(roomMembersValue)
        else -> AsyncData.Success(roomMembersValue)
    }
}

internal suspend fun insertCustomEmoji(
    actionMutex: Mutex,
    state: MessageComposerState,
    packImage: PackImage,
    context: Context,
    anchor: View,
    editorFocusState: MutableState<*>,
    editorViewState: MutableState<*>,
    editorReadyState: MutableState<*>,
) {
    // A second call waits here until the first one finishes, including its two-frame wait.
    actionMutex.withLock {
        try {
            // The result may be null. Markdown mode never reads it, but the Rich branches use
            // requireNotNull, whose failure is caught below and shown as a toast.
            val editText: EditText? = focusEditorForInsertion(
                anchor,
                state,
                editorFocusState,
                editorViewState,
                editorReadyState,
            )
            // A missing target or a missing image session throws IllegalStateException through
            // error(), which the generic catch turns into a toast.
            val insertionTarget = emojiInsertionTarget(state.textEditorState, editText)
                ?: error("Composer input unavailable")
            val imageSession = state.imageSession ?: error("Composer image state unavailable")
            val fullText = when (val textEditorState = state.textEditorState) {
                is Markdown -> textEditorState.state.text.value.toString()
                is Rich -> requireNotNull(editText).text.toString()
            }
            val range = when (val textEditorState = state.textEditorState) {
                is Markdown -> textEditorState.state.emojiInsertionRange()
                is Rich -> {
                    val input = requireNotNull(editText)
                    // This orders the selection ends, so a backward selection of 8 to 3 becomes
                    // 3..8, and a plain caret at 5 gives 5..5.
                    IntRange(
                        start = min(input.selectionStart, input.selectionEnd),
                        endInclusive = max(input.selectionStart, input.selectionEnd),
                    )
                }
            }
            val inserted = imageSession
                .insert(
                    fullText,
                    range.first,
                    range.last,
                    packImage,
                    insertionTarget,
                )
            // A false result from insert throws IllegalStateException, so the user sees the toast
            // and pending is left unchanged.
            check(inserted)
            // Wait for two frames before reading the updated text back
            withFrameNanos { }
            withFrameNanos { }
            // The text is read again instead of reusing fullText, because the insertion has
            // changed the editor's content.
            val updatedText = when (val textEditorState = state.textEditorState) {
                is Markdown -> textEditorState.state.text.value.toString()
                is Rich -> requireNotNull(editText).text.toString()
            }
            imageSession.observeText(updatedText)
            // Pending is cleared only on this success path.
            imageSession.pending = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The toast is the only report of the failure; the function then returns normally.
            Toast.makeText(context, R.string.error_custom_emoji_prepare, Toast.LENGTH_SHORT).show()
        }
    }
}
