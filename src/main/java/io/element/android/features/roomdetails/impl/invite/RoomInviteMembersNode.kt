/*
 * Declares an Appyx node built from a build context and plugins, along with analytics, an
 * invite-people renderer, a joined room and an invite-people presenter factory given at
 * construction.
 */
package io.element.android.features.roomdetails.impl.invite

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Only buildContext and plugins are handed on to Node, so the node's plugin list is the one given
 * here.
 */
class RoomInviteMembersNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    analyticsService: AnalyticsService,
    invitePeopleRenderer: DefaultInvitePeopleRenderer,
    room: JoinedRoom,
    presenterFactory: DefaultInvitePeoplePresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)
