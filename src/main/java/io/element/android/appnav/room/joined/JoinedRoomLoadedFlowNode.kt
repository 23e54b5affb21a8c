/*
 * Opens a room by id and shows its messages flow once the room is ready. View starts a single load
 * through the retention, then, inside launchRoomNavigation, claims a borrowed room or takes a
 * loaded one. It builds the room graph and publishes Success. Until then it shows a spinner, or an
 * error text on failure; graph can only be read after Success. When View leaves composition, a
 * loaded room is released and the node returns to Uninitialized, so the next View loads again.
 */
package io.element.android.appnav.room.joined

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.Provider
import io.element.android.appnav.room.launchRoomNavigation
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.messages.api.RoomPresentationRetention
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint
import io.element.android.features.space.impl.DefaultSpaceEntryPoint
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.GraphOwner
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.designsystem.components.LoginErrorText
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.di.DefaultRoomGraphFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * A joined room: the loading-room view while the room loads (lent by the retention when it keeps
 * the room, else from the client), then the room's screens, built from the room's own graph.
 */
class JoinedRoomLoadedFlowNode internal constructor(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val messagesEntryPoint: DefaultMessagesEntryPoint,
    private val roomTimelines: RetainedRoomTimelines,
    private val roomDetailsEntryPoint: DefaultRoomDetailsEntryPoint,
    private val spaceEntryPoint: DefaultSpaceEntryPoint,
    private val forwardEntryPoint: DefaultForwardEntryPoint,
    private val appNavigationStateService: DefaultAppNavigationStateService,
    private val sessionCoroutineScope: CoroutineScope,
    private val matrixClient: RustMatrixClient,
    private val activeRoomsHolder: DefaultActiveRoomsHolder,
    private val analyticsService: AnalyticsService,
    private val roomGraphFactory: DefaultRoomGraphFactory,
) : BaseFlowNode<JoinedRoomLoadedFlowNode.NavTarget>(BackStack(NavTarget.Messages, savedStateMap = buildContext.savedStateMap), buildContext, plugins), GraphOwner {
    /** The room to open. */
    data class Inputs(val roomId: RoomId) : NodeInputs

    sealed interface NavTarget {
        data object Messages : NavTarget
    }

    /**
     * This is Compose state, so setting it from the load coroutine switches the branch View draws;
     * Uninitialized also means no load has finished.
     */
    private var room: AsyncData<JoinedRoom> by mutableStateOf(AsyncData.Uninitialized)
    /**
     * This is set together with room on success and cleared together with it on dispose; only
     * graph reads it.
     */
    private var roomGraph: Any? = null

    /** The room's graph, once the room is loaded. */
    override val graph: Any get() = checkNotNull(roomGraph) { "The room is not loaded yet" }

    /**
     * The single entry is the messages flow with this node as parent; View draws the children
     * through super.View only in the Success branch.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = messagesEntryPoint.createNode(this, buildContext)

    @Composable
    override fun View(modifier: Modifier) {
        LaunchedEffect(Unit) {
            // Only Uninitialized starts a load. A Failure is not reset on dispose, so a room that
            // failed is not retried when the view returns.
            if (room != AsyncData.Uninitialized) return@LaunchedEffect
            val roomId = plugins.filterIsInstance<Inputs>().single().roomId
            // Any error becomes Failure, but cancellation is rethrown so that leaving composition
            // stops the effect rather than showing an error.
            val loaded = runCatching { (roomTimelines as RoomPresentationRetention).loadRoom(matrixClient, roomId) }
                .getOrElse { if (it is CancellationException) throw it; room = AsyncData.Failure(it); return@LaunchedEffect }
            // If this view leaves before the room is shown, a borrowed room goes back unclaimed.
            launchRoomNavigation(loaded) {
                // For a room that is not a NavigationRoom the safe call yields null, and null !=
                // false, so it counts as claimed. A borrowed room is used only when claim()
                // returns true; otherwise nothing is published and the spinner stays.
                if ((loaded as? RoomPresentationRetention.NavigationRoom)?.claim() != false) {
                    // The graph is set before room, so children built after the Success
                    // recomposition can already read graph.
                    roomGraph = roomGraphFactory.create(loaded)
                    room = AsyncData.Success(loaded)
                }
            }
        }
        // This runs when View leaves composition. Only a Success room is released, and both fields
        // are reset so that a later View reloads from scratch.
        DisposableEffect(Unit) {
            onDispose {
                (room as? AsyncData.Success)?.data?.let {
                    release(it)
                    room = AsyncData.Uninitialized
                    roomGraph = null
                }
            }
        }
        when (val current = room) {
            is AsyncData.Success -> super.View(modifier)
            is AsyncData.Failure -> LoginErrorText(current)
            else -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                ComposableSingletonsLoadingRoomNodeViewKt.loadingIndicator()
            }
        }
    }

    /**
     * A borrowed room gives its lease back; a loaded room stays retained for a re-open until it is
     * evicted, or, when the retention does not hold it, is destroyed now.
     */
    private fun release(room: JoinedRoom) {
        // Because || short-circuits, releaseOwner is never called for a borrowed room, which is
        // always destroyed. An owned room is destroyed only when releaseOwner returns false.
        if (room is RoomPresentationRetention.NavigationRoom || !roomTimelines.releaseOwner(room)) room.destroy()
    }

    /** The providers that the node factory reads by field, in the order the room graph hands them. */
    class MetroFactory(
        @JvmField val messagesEntryPoint: Provider<*>,
        @JvmField val roomPresentationRetention: Provider<*>,
        @JvmField val forwardEntryPoint: Provider<*>,
        @JvmField val appNavigationStateService: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
        @JvmField val matrixClient: Provider<*>,
        @JvmField val activeRoomsHolder: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val roomGraphFactory: Provider<*>,
    )
}
