/*
 * Maps one argument to a result chosen by `$r8$classId`. The results are semantics edits on a
 * SemanticsPropertyReceiver, a load-more flag from a pagination status, space settings or space
 * permissions from room permissions, fixed incoming and outgoing verification states, and a UserId
 * from a MatrixUser. The verification ids ignore p1 and return a constant state, and all but one
 * of them first pass it to ReflectionUtils.andLogStateChange. Ids 1, 7, 16 and 28 do nothing and
 * return Unit, and id 6 always throws. Any id not listed, including values above 28 or below 0,
 * takes the MatrixUser branch.
 */
package io.element.android.features.space.impl.root

import androidx.collection.`MutableObjectIntMap$$ExternalSyntheticOutline0`
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.window.reflection.ReflectionUtils
import androidx.work.roomDetailsEditPermissions
import coil3.decode.`DecodeUtils$$ExternalSyntheticBUOutline0`
import coil3.util.securityAndPrivacyPermissions
import io.element.android.features.space.impl.settings.SpaceSettingsPermissions
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationStateMachine
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationStateMachine
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.StateEventType
import io.element.android.libraries.matrix.api.spaces.SpaceRoomList
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.room.powerlevels.RustRoomPermissions

/**
 * Single-argument functions: semantics setters, permission mappers and verification state transitions,
 * selected by the class id.
 */
class SpaceViewLambda33(
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // These four state values are read on every call, whatever the id. Ids 3, 5, 11, 12, 14,
        // 15, 17 and 24 to 26 share them.
        val levels = StateEventType.RoomPowerLevels
        val canceled = IncomingVerificationStateMachine.State.Canceled
        val failure = IncomingVerificationStateMachine.State.Failure
        val outgoingCanceled = OutgoingVerificationStateMachine.State.Canceled
        return when (`$r8$classId`) {
            0 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.heading()
                Unit
            }
            1, 7, 16, 28 -> Unit
            2 -> {
                val paginationStatus = p1 as SpaceRoomList.PaginationStatus
                // Idle yields its own hasMoreToLoad flag, and Loading always yields true. Any
                // other status makes the outline call below and then returns null.
                if (paginationStatus is SpaceRoomList.PaginationStatus.Idle) {
                    paginationStatus.hasMoreToLoad
                } else if (paginationStatus == SpaceRoomList.PaginationStatus.Loading) {
                    true
                } else {
                    `DecodeUtils$$ExternalSyntheticBUOutline0`.`m$1`()
                    null
                }
            }
            3 -> {
                // Builds the same SpaceSettingsPermissions as id 5 from this same object, then
                // pairs it with the SpaceChild check.
                val currentUserMemberPermissions = p1 as RustRoomPermissions
                // Children can be managed when the user may send SpaceChild state in the space.
                SpacePermissions(
                    SpaceSettingsPermissions(
                        roomDetailsEditPermissions(currentUserMemberPermissions),
                        currentUserMemberPermissions.canOwnUserSendState(levels),
                        securityAndPrivacyPermissions(currentUserMemberPermissions),
                    ),
                    currentUserMemberPermissions.canOwnUserSendState(StateEventType.SpaceChild),
                )
            }
            4 -> {
                val semantics2 = p1 as SemanticsPropertyReceiver
                semantics2.heading()
                Unit
            }
            5 -> {
                // Edit rights, the right to send RoomPowerLevels state and the
                // security-and-privacy rights all come from this one permissions object.
                val it = p1 as RustRoomPermissions
                SpaceSettingsPermissions(
                    roomDetailsEditPermissions(it),
                    it.canOwnUserSendState(levels),
                    securityAndPrivacyPermissions(it),
                )
            }
            // Always throws the exception that the outline helper builds from p1, so this id never
            // returns a value.
            6 -> throw `MutableObjectIntMap$$ExternalSyntheticOutline0`.m_3(p1)
            8 -> {
                val semantics3 = p1 as SemanticsPropertyReceiver
                semantics3.heading()
                Unit
            }
            9 -> {
                val verification = IncomingVerificationStateMachine.State.AcceptingIncomingVerification
                // Ids 9 to 26 never read p1. Each returns a fixed state, and apart from id 23,
                // each passes that state to ReflectionUtils.andLogStateChange first.
                ReflectionUtils.andLogStateChange(verification)
                verification
            }
            10 -> {
                val completed = IncomingVerificationStateMachine.State.Completed
                ReflectionUtils.andLogStateChange(completed)
                completed
            }
            11 -> {
                ReflectionUtils.andLogStateChange(canceled)
                canceled
            }
            12 -> {
                ReflectionUtils.andLogStateChange(failure)
                failure
            }
            13 -> {
                // Initial is constructed with true on each call, so this id yields a new instance
                // every time, unlike the shared values above.
                val initial = IncomingVerificationStateMachine.State.Initial(true)
                ReflectionUtils.andLogStateChange(initial)
                initial
            }
            // Gives the same result as id 11, just as id 15 gives the same result as id 12.
            14 -> {
                ReflectionUtils.andLogStateChange(canceled)
                canceled
            }
            15 -> {
                ReflectionUtils.andLogStateChange(failure)
                failure
            }
            17 -> {
                ReflectionUtils.andLogStateChange(outgoingCanceled)
                outgoingCanceled
            }
            18 -> {
                val accepted = OutgoingVerificationStateMachine.State.VerificationRequestAccepted
                ReflectionUtils.andLogStateChange(accepted)
                accepted
            }
            19 -> {
                val verification = OutgoingVerificationStateMachine.State.StartingSasVerification
                ReflectionUtils.andLogStateChange(verification)
                verification
            }
            20 -> {
                val initial = OutgoingVerificationStateMachine.State.Initial
                ReflectionUtils.andLogStateChange(initial)
                initial
            }
            21 -> {
                val completed = OutgoingVerificationStateMachine.State.Completed
                ReflectionUtils.andLogStateChange(completed)
                completed
            }
            22 -> {
                val started = OutgoingVerificationStateMachine.State.SasVerificationStarted
                ReflectionUtils.andLogStateChange(started)
                started
            }
            // The only verification state returned without a call to andLogStateChange.
            23 -> OutgoingVerificationStateMachine.State.Exit
            24 -> {
                // Ids 17, 24, 25 and 26 all log and return the same outgoing Canceled value.
                ReflectionUtils.andLogStateChange(outgoingCanceled)
                outgoingCanceled
            }
            25 -> {
                ReflectionUtils.andLogStateChange(outgoingCanceled)
                outgoingCanceled
            }
            26 -> {
                ReflectionUtils.andLogStateChange(outgoingCanceled)
                outgoingCanceled
            }
            27 -> {
                val semantics4 = p1 as SemanticsPropertyReceiver
                // Gives the node the button role, whereas ids 0, 4 and 8 mark it as a heading.
                semantics4.role = Role.Button
                Unit
            }
            else -> {
                // Wraps the user's userId string in a UserId. A p1 that is not a MatrixUser fails
                // the cast with ClassCastException.
                val it2 = p1 as MatrixUser
                UserId(it2.userId)
            }
        }
    }
}
