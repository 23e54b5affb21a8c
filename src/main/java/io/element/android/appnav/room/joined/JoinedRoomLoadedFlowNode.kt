package io.element.android.appnav.room.joined

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint
import io.element.android.features.space.impl.DefaultSpaceEntryPoint
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.di.DefaultRoomGraphFactory
import kotlinx.coroutines.CoroutineScope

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
) : Node(buildContext, plugins) {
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

