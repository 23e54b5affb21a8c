/*
 * Declares a room's messages flow as an Appyx back-stack node whose one destination is the
 * messages screen. The constructor takes the room, caches, entry points and services that the flow
 * can hand on. In the code here they are only stored, and resolve turns every back-stack element
 * into a MessagesNode through createNode, using that element's build context. The nested
 * MetroFactory only holds providers, exposed as JvmField under the constructor's parameter names,
 * for a node factory that reads them back by name.
 */
package io.element.android.features.messages.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.Provider
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.x.merged.AssetHelper
import io.element.android.x.merged.ByteString
import io.element.android.x.merged.NioMover

/**
 * The back stack starts with Messages as its only element and is given the build context's saved
 * state map. If the node is recreated, the stack comes back from saved state instead of
 * restarting. sessionId is a plain String here, not a SessionId.
 */
class MessagesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val roomListService: RustRoomListService,
    private val sessionId: String,
    private val nioMover: NioMover,
    private val byteStringCompanion: ByteString.Companion,
    private val createPollEntryPoint: DefaultCreatePollEntryPoint,
    private val elementCallEntryPoint: DefaultElementCallEntryPoint,
    private val mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    private val forwardEntryPoint: DefaultForwardEntryPoint,
    private val analyticsService: AnalyticsService,
    private val locationService: DefaultLocationService,
    private val room: BaseRoom,
    private val roomMemberProfilesCache: RoomMemberProfilesCache,
    private val roomNamesCache: RoomNamesCache,
    private val mentionSpanUpdater: MentionSpanUpdater,
    private val mentionSpanTheme: MentionSpanTheme,
    private val pinnedEventsTimelineProvider: DefaultPinnedEventsTimelineProvider,
    private val timelineController: TimelineController,
    private val knockRequestsListEntryPoint: DefaultKnockRequestsListEntryPoint,
    private val dateFormatter: DefaultDateFormatter,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val hasVulkanSupport: AssetHelper,
) : BaseFlowNode<MessagesFlowNode.NavTarget>(BackStack(NavTarget.Messages, savedStateMap = buildContext.savedStateMap), buildContext, plugins) {
    /**
     * resolve does not branch on the target, so a subtype added here would also open MessagesNode
     * until resolve checks which target it got.
     */
    sealed interface NavTarget {
        /** The room's messages and composer. */
        data object Messages : NavTarget
    }

    /**
     * Appyx calls this for each back-stack element it shows. The child is created with the
     * buildContext passed in here, not with the flow's own.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = createNode<MessagesNode>(buildContext)

    /** The dependencies that the node factory reads back by these names. */
    class MetroFactory(
        @JvmField val roomListService: Provider<*>,
        @JvmField val sessionId: Provider<*>,
        @JvmField val createPollEntryPoint: Provider<*>,
        @JvmField val elementCallEntryPoint: Provider<*>,
        @JvmField val mediaViewerEntryPoint: Provider<*>,
        @JvmField val forwardEntryPoint: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val locationService: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val roomMemberProfilesCache: Provider<*>,
        @JvmField val roomNamesCache: Provider<*>,
        @JvmField val mentionSpanUpdater: Provider<*>,
        @JvmField val mentionSpanTheme: Provider<*>,
        @JvmField val pinnedEventsTimelineProvider: Provider<*>,
        @JvmField val timelineController: Provider<*>,
        @JvmField val knockRequestsListEntryPoint: Provider<*>,
        @JvmField val dateFormatter: Provider<*>,
        @JvmField val coroutineDispatchers: Provider<*>,
        @JvmField val hasVulkanSupport: Provider<*>,
    )
}
