/*
 * Draws the home screen from the presenter's state. It lays out one scrolling column: the chats
 * tab's space filter row and rooms, or the spaces tab's spaces, then a two-item bottom bar and a
 * settings button. Taps on a room or on settings go to the single Callback plugin the node was
 * built with. A tap on a bar item goes back to the presenter through the state's handler, and the
 * next state then swaps the list.
 */
package io.element.android.features.home.impl

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.modality.BuildContext
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.home.impl.spacefilters.SpaceShortcutsView
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor is internal, so only code in this module can call it directly.
 */
class HomeFlowNode internal constructor(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val matrixClient: RustMatrixClient,
    private val roomTimelines: RetainedRoomTimelines,
    private val presenter: HomePresenter,
    private val inviteFriendsUseCase: DefaultInviteFriendsUseCase,
    private val analyticsService: AnalyticsService,
    private val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    private val directLogoutView: DefaultDirectLogoutView,
    private val reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    private val declineAndBlockEntryPoint: DefaultDeclineAndBlockEntryPoint,
    private val changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    private val leaveRoomRenderer: InternalLeaveRoomRenderer,
    private val coroutineScope: CoroutineScope,
) : Node(buildContext, plugins) {
    @Composable
    override fun View(modifier: Modifier) {
        // Asks the presenter for a fresh state on each composition. The presenter holds the
        // selected tab and supplies both lists.
        val state = presenter.present()
        // single() throws unless exactly one Callback plugin is present;
        // DefaultHomeEntryPoint.createNode passes a list that holds only its callback.
        val callback = plugins.filterIsInstance<DefaultHomeEntryPoint.Callback>().single()
        // The whole column scrolls, so a long room list pushes the bottom bar and the settings
        // button down with it instead of pinning them.
        Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // A when over the enum must be exhaustive, so adding a bar item needs a new branch
            // here.
            when (state.currentHomeNavigationBarItem) {
                HomeNavigationBarItem.Chats -> {
                    // The filter row comes first; choosing a space there narrows the rooms listed
                    // below it.
                    SpaceShortcutsView(state.roomListState.spaceShortcutsState)
                    // A room with no name is labelled by its raw id, for example
                    // "!abc:example.org"; a tap passes that room's id to the callback.
                    state.roomListState.rooms.forEach { room ->
                        Text(text = room.name ?: room.roomId.value, modifier = Modifier.fillMaxWidth().clickable(onClick = { callback.navigateToRoom(room.roomId) }).padding(16.dp))
                    }
                }
                // Spaces are labelled by name, or by id when the name is null, and are plain texts
                // with no click handler.
                HomeNavigationBarItem.Spaces -> state.spaces.forEach { space ->
                    Text(text = space.name ?: space.roomId.value, modifier = Modifier.padding(16.dp))
                }
            }
            // selectableGroup marks the row as one group of selectable items for accessibility
            // services.
            Row(modifier = Modifier.selectableGroup()) {
                // entries keeps declaration order, so Chats is drawn before Spaces.
                HomeNavigationBarItem.entries.forEach { item ->
                    val selected = item == state.currentHomeNavigationBarItem
                    // Any item other than Chats gets the spaces label. The selected item gets the
                    // subtle secondary background, and a tap reports the item to the presenter,
                    // which stores its ordinal.
                    Text(
                        text = stringResource(if (item == HomeNavigationBarItem.Chats) R.string.screen_home_tab_chats else R.string.screen_home_tab_spaces),
                        modifier = Modifier
                            .background(if (selected) ElementTheme.colors.bgSubtleSecondary else ElementTheme.colors.bgCanvasDefault)
                            .selectable(selected = selected, onClick = { state.onSelectNavigationBarItem(item) })
                            .padding(12.dp),
                    )
                }
            }
            // Passes a bound reference, so the click calls the callback's navigateToSettings
            // directly.
            Button(text = stringResource(R.string.common_settings), onClick = callback::navigateToSettings)
        }
    }
}

