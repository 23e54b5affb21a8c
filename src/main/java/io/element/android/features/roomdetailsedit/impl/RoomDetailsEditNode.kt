/*
 * Declares an Appyx node built from a build context, plugins, a room details edit presenter and
 * analytics.
 */
package io.element.android.features.roomdetailsedit.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Only buildContext and plugins reach Node.
 */
class RoomDetailsEditNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: RoomDetailsEditPresenter,
    analyticsService: AnalyticsService,
) : Node(buildContext, plugins = plugins)
