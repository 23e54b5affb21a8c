/*
 * Declares an Appyx node built from a build context and plugins, along with analytics, a permalink
 * builder and a presenter factory of type
 * RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1.
 */
package io.element.android.features.roomdetails.impl.members.details

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.roomdetails.impl.di.`RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Only buildContext and plugins reach Node; the plugin list is passed by name.
 */
class RoomMemberDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    analyticsService: AnalyticsService,
    permalinkBuilder: DefaultPermalinkBuilder,
    presenterFactory: `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`,
) : Node(buildContext, plugins = plugins)
