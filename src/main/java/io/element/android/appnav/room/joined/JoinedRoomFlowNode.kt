/*
 * A plain node that holds a knock-room use case and the analytics service, with no members of its
 * own beyond them.
 */
package io.element.android.appnav.room.joined

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.services.analytics.api.AnalyticsService

class JoinedRoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val knockRoom: DefaultKnockRoom,
    private val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)

