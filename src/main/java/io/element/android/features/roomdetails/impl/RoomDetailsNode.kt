/*
 * Declares a room details screen as an Appyx node, built from a build context and plugins plus a
 * presenter factory, a room, analytics and a leave-room renderer. Its nested holder keeps one
 * untyped provider for each of those four dependencies, as public JVM fields.
 */
package io.element.android.features.roomdetails.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Only the build context and the plugin list go to Node; the plugins are passed by name, so they
 * become this node's plugins.
 */
class RoomDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: RoomDetailsPresenter.Factory.Impl,
    room: BaseRoom,
    analyticsService: AnalyticsService,
    leaveRoomRenderer: InternalLeaveRoomRenderer,
) : Node(buildContext, plugins = plugins) {
    /** The node's dependencies, which its assisted factory reads back by field. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val leaveRoomRenderer: Provider<*>,
    )
}
