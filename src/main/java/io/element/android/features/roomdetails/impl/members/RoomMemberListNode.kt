/*
 * Declares an Appyx node built from a build context and plugins, along with a presenter, analytics
 * and a room member moderation renderer given at construction.
 */
package io.element.android.features.roomdetails.impl.members

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Node receives only buildContext and plugins; the other values stay constructor parameters.
 */
class RoomMemberListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: PollHistoryPresenter,
    analyticsService: AnalyticsService,
    roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
) : Node(buildContext, plugins = plugins)
