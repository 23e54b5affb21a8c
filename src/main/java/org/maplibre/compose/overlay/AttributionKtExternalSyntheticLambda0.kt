/*
 * Runs one of twenty-five small actions against a single shared MutableState, chosen by classId.
 * Most actions write to the cell: they toggle a Boolean, set it to true, false or null, or pick
 * the members section. Others read from it: they return the room's joined member count, an avatar
 * action list, a playable state, or the Boolean just before it is cleared. Two of the actions call
 * a function held in the cell. The instance is called with no arguments, so the cell is both the
 * only input and the only place a result is kept.
 */
package org.maplibre.compose.overlay

import androidx.compose.runtime.MutableState

import io.element.android.features.roomdetails.impl.members.SelectedSection
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.ui.media.AvatarAction
import io.element.android.libraries.mediaviewer.impl.local.PlayableState
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState

import kotlinx.collections.immutable.toImmutableList

import timber.log.Timber

/**
 * state and classId are both read-only, so a given instance always runs the same branch against
 * the same cell.
 */
class AttributionKtExternalSyntheticLambda0(
    val state: MutableState<Any?>,
    val classId: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val mutableState = state
        // Each cast assumes the cell holds the type that its branch expects. Pairing an instance
        // with a cell of another type throws ClassCastException when the instance is called.
        when (classId) {
            0 -> {
                // This toggles the flag, so true becomes false and false becomes true. Branches
                // that only write return Unit.
                mutableState.value = !(mutableState.value as Boolean)
                return Unit
            }
            // This reads the count without changing the cell.
            1 -> return (mutableState.value as RoomInfo).joinedMembersCount
            2 -> {
                mutableState.value = !(mutableState.value as Boolean)
                return Unit
            }
            3 -> {
                mutableState.value = false
                return Unit
            }
            4 -> {
                mutableState.value = SelectedSection.MEMBERS
                return Unit
            }
            5 -> {
                // "Remove" is only offered when a value is present
                val remove = if ((mutableState.value as String?) != null) AvatarAction.Remove else null
                // With a non-null string the result is TakePhoto, ChoosePhoto, Remove. With null,
                // filterNotNull drops the empty slot and leaves two entries.
                return arrayOf<AvatarAction?>(AvatarAction.TakePhoto, AvatarAction.ChoosePhoto, remove)
                    .filterNotNull()
                    .toImmutableList()
            }
            6 -> {
                mutableState.value = false
                return Unit
            }
            7 -> {
                mutableState.value = !(mutableState.value as Boolean)
                return Unit
            }
            8 -> {
                // The old value is read before the cell is cleared, so the caller gets it: a cell
                // holding true returns true and is left false.
                val value = mutableState.value as Boolean
                mutableState.value = false
                return value
            }
            9 -> {
                mutableState.value = !(mutableState.value as Boolean)
                return Unit
            }
            10 -> {
                mutableState.value = false
                return Unit
            }
            11 -> {
                mutableState.value = true
                return Unit
            }
            12 -> {
                mutableState.value = true
                return Unit
            }
            13 -> {
                mutableState.value = false
                return Unit
            }
            14 -> {
                mutableState.value = null
                return Unit
            }
            15 -> {
                mutableState.value = null
                return Unit
            }
            // This wraps the controller's isVisible flag in Playable. Branch 18 does exactly the
            // same.
            16 -> return PlayableState.Playable((mutableState.value as MediaPlayerControllerState).isVisible)
            17 -> {
                Timber.w("Audio focus lost")
                (mutableState.value as () -> Any?).invoke()
                return Unit
            }
            18 -> return PlayableState.Playable((mutableState.value as MediaPlayerControllerState).isVisible)
            19 -> {
                (mutableState.value as (Boolean) -> Any?).invoke(false)
                return Unit
            }
            20 -> {
                (mutableState.value as (Boolean) -> Any?).invoke(true)
                return Unit
            }
            21 -> {
                mutableState.value = true
                return Unit
            }
            22 -> {
                mutableState.value = false
                return Unit
            }
            23 -> {
                mutableState.value = null
                return Unit
            }
            24 -> {
                mutableState.value = !(mutableState.value as Boolean)
                return Unit
            }
        }
        // Every numbered branch returns early, so this runs only when classId is outside 0..24,
        // and it clears the flag.
        mutableState.value = false
        return Unit
    }
}
