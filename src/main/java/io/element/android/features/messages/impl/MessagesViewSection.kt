/*
 * Replays one of many composable calls from three stored arguments and a stored int. invoke treats
 * p1 as the composer and checks that p2 is an Int. It then branches on classId, casts first,
 * second and third to the types that branch's composable expects, and calls it. Four constructors
 * fix classId (20, 7, 11, 3), and a general constructor takes it as a parameter, so its caller
 * must pair the id with matching argument types. Most branches pass updateChangedFlags(flags or 1)
 * as the final argument. Branches 7 and 20 pass updateChangedFlags(1) and hand flags to the callee
 * as an ordinary argument instead.
 */
package io.element.android.features.messages.impl

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpKt
import androidx.window.reflection.ReflectionUtils
import androidx.work.OperationKt

import coil3.size.SizeKt
import coil3.util.DrawableUtils
import coil3.util.UtilsKt

import io.element.android.features.location.impl.show.ShowLocationState
import io.element.android.features.location.impl.show.ShowLocationViewKt
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinState
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinViewKt
import io.element.android.features.lockscreen.impl.unlock.keypad.PinKeypadKt
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordState
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordViewKt
import io.element.android.features.logout.impl.AccountDeactivationState
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutViewKt
import io.element.android.features.messages.impl.attachments.preview.AttachmentMediaInfoKt
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewState
import io.element.android.features.messages.impl.crypto.identity.IdentityChangeState
import io.element.android.features.messages.impl.link.LinkState
import io.element.android.features.messages.impl.messagecomposer.imagepacks.ImagePackPickerState
import io.element.android.features.messages.impl.pinned.banner.PinnedMessagesBannerState
import io.element.android.features.messages.impl.pinned.banner.PinnedMessagesBannerState.Visible
import io.element.android.features.messages.impl.report.ReportMessageState
import io.element.android.features.messages.impl.report.ReportMessageViewKt
import io.element.android.features.messages.impl.timeline.components.CallMenuItemKt
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt
import io.element.android.features.messages.impl.timeline.components.receipt.bottomsheet.ReadReceiptBottomSheetKt
import io.element.android.features.messages.impl.timeline.components.receipt.bottomsheet.ReadReceiptBottomSheetState
import io.element.android.features.messages.impl.timeline.model.TimelineItem.Event
import io.element.android.features.messages.impl.timeline.model.event.RtcNotificationState.Active
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemLocationContent.Mode.Live
import io.element.android.features.preferences.impl.advanced.AdvancedSettingsViewKt
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsState
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersState
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersViewKt
import io.element.android.features.preferences.impl.root.PreferencesRootState
import io.element.android.features.preferences.impl.root.PreferencesRootViewKt
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileState
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileViewKt
import io.element.android.features.preferences.impl.userstatus.UserStatusState
import io.element.android.features.preferences.impl.userstatus.UserStatusViewKt
import io.element.android.features.reportroom.impl.ReportRoomState
import io.element.android.features.reportroom.impl.ReportRoomViewKt
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsState
import io.element.android.features.roomcall.api.RoomCallState
import io.element.android.features.roomcall.api.RoomCallState.StandBy
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.api.room.tombstone.SuccessorRoom
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import org.slf4j.helpers.Util

/**
 * Recomposition entry shared by several composables: [classId] selects the composable to call,
 * the three captured values are its leading arguments and [flags] its int argument.
 */
class MessagesViewSection : Function2<Any?, Any?, Any> {
    /**
     * Picks the invoke branch. Values 0 through 28 have their own branch, and any other value,
     * including negatives, falls into the ChangeRoomPermissionsView branch.
     */
    val classId: Int
    /**
     * In most branches this is the change mask, ORed with 1 before updateChangedFlags. For classId
     * 7 it travels as a separate trailing argument, and for classId 20 it is the first argument of
     * LiveLocationUpdatesSection.
     */
    val flags: Int
    /**
     * Typed Any? so that one class can hold the differing argument types of every branch. Each
     * branch recasts these values, so a wrong type only surfaces as a ClassCastException when
     * invoke runs.
     */
    val second: Any?
    val first: Any?
    val third: Any?

    constructor(flags: Int, function: Function1<*, *>, function1: Function0<*>, modifier: Modifier, changed: Int) {
        this.classId = 20
        this.flags = flags
        this.second = function
        this.first = function1
        this.third = modifier
    }

    /**
     * Fixes classId 7. The trailing flags parameter is what reaches AttachmentsPreviewView as its
     * last argument, after a change mask that is fixed at updateChangedFlags(1).
     */
    constructor(
        state: AttachmentsPreviewState,
        logoutUseCase: DefaultLogoutUseCase,
        modifier: Modifier,
        changed: Int,
        flags: Int,
    ) {
        this.classId = 7
        this.first = state
        this.second = logoutUseCase
        this.third = modifier
        this.flags = flags
    }

    /**
     * Fixes classId 11. The third slot holds a Function0 rather than a Modifier, so the
     * PinnedMessagesBannerRow branch calls its target without any modifier.
     */
    constructor(visible: Visible, function: Function1<*, *>, function1: Function0<*>, flags: Int) {
        this.classId = 11
        this.first = visible
        this.second = function
        this.third = function1
        this.flags = flags
    }

    /**
     * General form for every classId that has no dedicated constructor. The caller must match the
     * branch's types; for example, classId 24 needs a ColumnScopeInstance, a String and a
     * Function0, otherwise invoke throws ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, flags: Int, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.flags = flags
    }

    /**
     * Fixes classId 3. The content lambda is stored in second and the modifier in third, so branch
     * 3 reorders them back into function, modifier, content for PinKeypadButton.
     */
    constructor(function: Function0<*>, modifier: Modifier, content: ComposableLambdaImpl, flags: Int) {
        this.classId = 3
        this.first = function
        this.third = modifier
        this.second = content
        this.flags = flags
    }

    /**
     * Casts to function types cannot check type arguments at runtime. A callback with wrong
     * parameter types therefore passes these casts and fails only when the callee calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Every branch follows the same steps: cast the three stored values, cast p1 to the
        // composer, check p2, then call. Only the target composable and the argument order differ.
        when (classId) {
            0 -> {
                val room = first as SuccessorRoom
                val function = second as Function1<Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                // Checks that p2 is an Int. Its value is never forwarded, because the saved flags
                // word is used instead.
                p2 as Int
                // The low bit is set before the update; for example, flags = 4 becomes 5, and
                // flags = 5 stays 5. The same expression appears in most branches below.
                ReflectionUtils.SuccessorRoomBanner(room, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            1 -> {
                val state = first as ShowLocationState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                ShowLocationViewKt.ShowLocationView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            2 -> {
                val state = first as SetupPinState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                SetupPinViewKt.SetupPinView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // second and third are read in swapped positions compared with the other branches,
            // matching the layout set by the classId 3 constructor.
            3 -> {
                val function = first as Function0<Unit>
                val modifier = third as Modifier
                val content = second as ComposableLambdaImpl
                val composer = p1 as GapComposer
                p2 as Int
                PinKeypadKt.PinKeypadButton(function, modifier, content, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            4 -> {
                val state = first as LoginPasswordState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                LoginPasswordViewKt.LoginPasswordView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            5 -> {
                val state = first as AccountDeactivationState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                LogoutViewKt.AccountDeactivationView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // Shares AttachmentsPreviewState with branch 7, but here the second value is a plain
            // callback instead of a DefaultLogoutUseCase.
            6 -> {
                val state = first as AttachmentsPreviewState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                AttachmentMediaInfoKt.AttachmentsPreviewBottomActions(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            7 -> {
                val state = first as AttachmentsPreviewState
                val logoutUseCase = second as DefaultLogoutUseCase
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                // Unlike most branches, the change mask here is a constant updateChangedFlags(1),
                // and the stored flags follows it as a separate last argument.
                AttachmentMediaInfoKt.AttachmentsPreviewView(state, logoutUseCase, modifier, composer,
                    EffectsKt.updateChangedFlags(1), flags)
            }
            8 -> {
                // The callback is a two-argument function, unlike the zero- or one-argument
                // callbacks in most other branches.
                val state = first as IdentityChangeState
                val function = second as Function2<Any?, Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                Util.IdentityChangeStateView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            9 -> {
                val state = first as LinkState
                val function = second as Function1<Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                OperationKt.LinkView(state, function, modifier, composer, EffectsKt.updateChangedFlags(flags or 1))
            }
            10 -> {
                val state = first as ImagePackPickerState
                val function = second as Function1<Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                SizeKt.ImagePackPickerView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // Takes the Visible case of the banner state, while branch 12 accepts any
            // PinnedMessagesBannerState. Here third is a second callback, not a modifier.
            11 -> {
                val visible = first as Visible
                val function = second as Function1<Any?, Unit>
                val function1 = third as Function0<Unit>
                val composer = p1 as GapComposer
                p2 as Int
                DrawableUtils.PinnedMessagesBannerRow(visible, function, function1, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            12 -> {
                val state = first as PinnedMessagesBannerState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                DrawableUtils.ViewAllButton(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            13 -> {
                val state = first as ReportMessageState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                ReportMessageViewKt.ReportMessageView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // Both leading arguments are data: a timeline event and the active call-notification
            // state. Neither one is a callback.
            14 -> {
                val event = first as Event
                val active = second as Active
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                CallMenuItemKt.GroupCallBody(event, active, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            15 -> {
                val state = first as RoomCallState
                val function = second as Function1<Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                CallMenuItemKt.CallMenuItem(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // Takes the StandBy case only, while branch 15 takes any RoomCallState with the same
            // callback and modifier shape.
            16 -> {
                val standBy = first as StandBy
                val function = second as Function1<Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                CallMenuItemKt.StandByCallMenuItem(standBy, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            17 -> {
                val live = first as Live
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                TimelineItemFileViewKt.LiveLocationOverlay(live, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            18 -> {
                val state = first as ReadReceiptBottomSheetState
                val function = second as Function1<Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                ReadReceiptBottomSheetKt.ReadReceiptBottomSheet(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // No modifier is stored. The dialog gets the selected preset followed by two
            // callbacks.
            19 -> {
                val preset = first as VideoCompressionPreset
                val function = second as Function1<Any?, Unit>
                val function1 = third as Function0<Unit>
                val composer = p1 as GapComposer
                p2 as Int
                AdvancedSettingsViewKt.VideoQualitySelectorDialog(preset, function, function1, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // The stored flags is passed as the first argument, ahead of the callbacks, and the
            // change mask is fixed at updateChangedFlags(1) rather than derived from flags.
            20 -> {
                val function = second as Function1<Any?, Unit>
                val function1 = first as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                val updateChangedFlags = EffectsKt.updateChangedFlags(1)
                AdvancedSettingsViewKt.LiveLocationUpdatesSection(flags, function, function1, modifier, composer,
                    updateChangedFlags)
            }
            21 -> {
                val state = first as AnalyticsSettingsState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                UtilsKt.AnalyticsSettingsView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            22 -> {
                val state = first as BlockedUsersState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                BlockedUsersViewKt.BlockedUsersView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // The first stored value is the column scope receiver, which is passed first so that
            // the section is emitted into that column.
            23 -> {
                val instance = first as ColumnScopeInstance
                val state = second as PreferencesRootState
                val function = third as Function0<Unit>
                val composer = p1 as GapComposer
                p2 as Int
                PreferencesRootViewKt.MultiAccountSection(instance, state, function, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // Also called with a column scope first. second must be a String here, so a null or
            // non-String value throws on this cast.
            24 -> {
                val instance = first as ColumnScopeInstance
                val text = second as String
                val function = third as Function0<Unit>
                val composer = p1 as GapComposer
                p2 as Int
                PreferencesRootViewKt.Footer(instance, text, function, composer, EffectsKt.updateChangedFlags(flags or 1))
            }
            25 -> {
                val state = first as EditUserProfileState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                EditUserProfileViewKt.EditUserProfileView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // The second value is an emoji picker renderer object rather than a callback.
            26 -> {
                val state = first as UserStatusState
                val renderer = second as DefaultEmojiPickerRenderer
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                UserStatusViewKt.UserStatusView(state, renderer, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            // All three stored values are zero-argument callbacks, and none is a modifier.
            27 -> {
                val function = first as Function0<Unit>
                val function1 = second as Function0<Unit>
                val function2 = third as Function0<Unit>
                val composer = p1 as GapComposer
                p2 as Int
                ReflectionUtils.RageshakeDialogContent(function, function1, function2, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            28 -> {
                val state = first as ReportRoomState
                val function = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                ReportRoomViewKt.ReportRoomView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
            else -> {
                // Reached by any classId not matched above, including out-of-range ids. A wrong id
                // therefore surfaces here as a ClassCastException rather than being skipped.
                val state = first as ChangeRoomPermissionsState
                val function = second as Function1<Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                DpKt.ChangeRoomPermissionsView(state, function, modifier, composer,
                    EffectsKt.updateChangedFlags(flags or 1))
            }
        }
        // Every branch finishes by returning Unit, which satisfies the Any return type required by
        // Function2.
        return Unit
    }
}
