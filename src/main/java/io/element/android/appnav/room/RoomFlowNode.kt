package io.element.android.appnav.room

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.navmodel.backstack.BackStack
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.RoomId
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.x.merged.NioMover

class RoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val client: RustMatrixClient,
    private val joinRoomEntryPoint: DefaultJoinRoomEntryPoint,
    private val mover: NioMover,
    private val membershipObserver: DefaultLogoutUseCase,
    private val analyticsService: AnalyticsService,
) : BaseFlowNode<RoomFlowNode.NavTarget>(BackStack(NavTarget.JoinedRoom, savedStateMap = buildContext.savedStateMap), buildContext, plugins) {
    /** The room to open. */
    data class Inputs(val roomId: RoomId) : NodeInputs

    sealed interface NavTarget {
        data object JoinedRoom : NavTarget
    }

    /** The joined room: it loads the room, then shows it. */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        createNode<JoinedRoomLoadedFlowNode>(buildContext, listOf(JoinedRoomLoadedFlowNode.Inputs(plugins.filterIsInstance<Inputs>().single().roomId)))

    /**
     * Three dependencies that the node factories read back by field; what each holds depends on
     * the class id of the factory that receives it (CommandParser ids 1, 6, 11, 15 build it too).
     */
    class MetroFactory(
        @JvmField val client: Any,
        @JvmField val analyticsService: Any,
        @JvmField val membershipObserver: Any,
    )
}
