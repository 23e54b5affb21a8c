/*
 * Runs the signed-in session's main navigation: a back stack that starts on the home screen and
 * pushes a room or the settings when the home callbacks ask for them. That stack is shown under
 * the session strip. While View is composed, it polls the client's own-device trust in a loop,
 * passes each snapshot and its time to the reminder policy, and flips a Compose flag that shows or
 * hides the confirm-device line between the strip and the current child. The strip node is built
 * on first use, while the policy and the flag live as long as this node. The nested MetroFactory
 * only holds providers by field.
 */
package io.element.android.appnav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.R
import kotlinx.coroutines.delay
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.push
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.RoomId
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.enterprise.impl.remoteconfig.DefaultCustomMapTilerConfigProvider
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.DefaultHomeEntryPoint
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.networkmonitor.api.NetworkMonitor
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsSendMessageWatcher
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.merged.ByteString
import io.element.android.x.merged.Path
import kotlinx.coroutines.CoroutineScope

/**
 * The back stack starts on Home and restores its saved entries from buildContext.savedStateMap.
 */
class LoggedInFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val homeEntryPoint: DefaultHomeEntryPoint,
    private val preferencesEntryPoint: DefaultPreferencesEntryPoint,
    private val startChatEntryPoint: DefaultStartChatEntryPoint,
    private val appNavigationStateService: DefaultAppNavigationStateService,
    private val secureBackupEntryPoint: DefaultSecureBackupEntryPoint,
    private val userProfileEntryPoint: DefaultUserProfileEntryPoint,
    private val ftueEntryPoint: DefaultFtueEntryPoint,
    private val linkNewDeviceEntryPoint: DefaultLinkNewDeviceEntryPoint,
    private val sessionCoroutineScope: CoroutineScope,
    private val ftueService: DefaultFtueService,
    private val byteStringCompanion: ByteString.Companion,
    private val pathCompanion: Path.Companion,
    private val matrixClient: RustMatrixClient,
    private val sendQueues: SendQueues,
    private val byteStringCompanion2: ByteString.Companion,
    private val mediaPreviewConfigMigration: RoomFlowNode.MetroFactory,
    private val sessionEnterpriseService: DefaultSessionEnterpriseService,
    private val networkMonitor: NetworkMonitor,
    private val notificationConversationService: DefaultNotificationConversationService,
    private val syncService: RustSyncService,
    private val enterpriseService: DefaultEnterpriseService,
    private val appPreferencesStore: DefaultAppPreferencesStore,
    private val featureFlagService: DefaultFeatureFlagService,
    private val buildMeta: BuildMeta,
    private val snackbarDispatcher: SnackbarDispatcher,
    private val analyticsService: AnalyticsService,
    private val sendMessageWatcher: NoopAnalyticsSendMessageWatcher,
    private val createRoomEntryPoint: DefaultCreateRoomEntryPoint,
    private val liveLocationShareManager: DefaultActiveLiveLocationShareManager,
    private val mapTilerConfigProvider: DefaultCustomMapTilerConfigProvider,
) : BaseFlowNode<LoggedInFlowNode.NavTarget>(BackStack(NavTarget.Home, savedStateMap = buildContext.savedStateMap), buildContext, plugins) {
    // These are the back-stack entries; Room carries its id, so each pushed room has its own
    // target.
    sealed interface NavTarget {
        data object Home : NavTarget

        data class Room(val roomId: RoomId) : NavTarget

        data object Settings : NavTarget
    }

    /** The session's strip (sync state, verification, migration), shown above the flow. */
    private val loggedInNode by lazy { createNode<LoggedInNode>(buildContext, listOf(LoggedInNode.Inputs(matrixClient))) }

    /** Decides from each trust snapshot of the user's devices whether the "confirm this device" reminder shows. */
    private val deviceReminderPolicy = OwnDeviceReminderPolicy()
    // This is Compose state, so a write from the polling loop recomposes View; it starts hidden
    // until the policy first answers Show.
    private val showDeviceReminder = mutableStateOf(false)

    // The flow calls this for each back-stack entry. Home and Settings come from their entry
    // points. A room is built by createNode with its id passed as RoomFlowNode.Inputs, which
    // RoomFlowNode reads back with single().
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Home -> homeEntryPoint.createNode(
            this,
            buildContext,
            object : DefaultHomeEntryPoint.Callback {
                // Each call pushes a new entry on top of Home, so back pops to the home screen
                // again.
                override fun navigateToRoom(roomId: RoomId) = backstack.push(NavTarget.Room(roomId))

                override fun navigateToSettings() = backstack.push(NavTarget.Settings)
            },
        )
        is NavTarget.Room -> createNode<RoomFlowNode>(buildContext, listOf(RoomFlowNode.Inputs(navTarget.roomId)))
        NavTarget.Settings -> preferencesEntryPoint.createNode(this, buildContext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // This is keyed on Unit, so the loop starts once when View enters composition and is
        // cancelled when it leaves; delay is where cancellation takes effect between checks.
        LaunchedEffect(Unit) {
            while (true) {
                // A single timestamp feeds both the decision and the next wait, so both are
                // measured from the same moment.
                val now = System.currentTimeMillis()
                // Show and Clear set the flag, while Keep leaves the last value. For example,
                // Show, then Keep, then Keep keeps the reminder visible until a Clear arrives.
                when (deviceReminderPolicy.onSnapshot(matrixClient.ownDeviceTrust(), now)) {
                    OwnDeviceReminderDecision.Show -> showDeviceReminder.value = true
                    OwnDeviceReminderDecision.Clear -> showDeviceReminder.value = false
                    OwnDeviceReminderDecision.Keep -> Unit
                }
                // The policy chooses how long to wait after each check, so the polling interval is
                // not fixed here.
                delay(deviceReminderPolicy.nextCheckDelayMs(now))
            }
        }
        // Top to bottom, this shows the strip, then the optional reminder, then the current
        // back-stack child drawn by super.View.
        Column(modifier = modifier) {
            loggedInNode.View(Modifier)
            // Reading the flag here subscribes this composition to it, so a flip from the loop
            // adds or removes the line.
            if (showDeviceReminder.value) Text(text = stringResource(R.string.screen_home_confirm_device), modifier = Modifier.padding(8.dp))
            super.View(Modifier)
        }
    }

    /** The providers that the node factory reads by field, in the order the session graph hands them. */
    class MetroFactory(
        @JvmField val preferencesEntryPoint: Provider<*>,
        @JvmField val appNavigationStateService: Provider<*>,
        @JvmField val secureBackupEntryPoint: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
        @JvmField val ftueService: Provider<*>,
        @JvmField val matrixClient: Provider<*>,
        @JvmField val sendingQueue: Provider<*>,
        @JvmField val mediaPreviewConfigMigration: Provider<*>,
        @JvmField val sessionEnterpriseService: Provider<*>,
        @JvmField val networkMonitor: Provider<*>,
        @JvmField val notificationConversationService: Provider<*>,
        @JvmField val syncService: Provider<*>,
        @JvmField val enterpriseService: Provider<*>,
        @JvmField val appPreferencesStore: Provider<*>,
        @JvmField val featureFlagService: Provider<*>,
        @JvmField val buildMeta: Provider<*>,
        @JvmField val snackbarDispatcher: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val createRoomEntryPoint: Provider<*>,
        @JvmField val activeLiveLocationShareManager: Provider<*>,
        @JvmField val customMapTilerConfigProvider: Provider<*>,
    )
}

