/*
 * Appyx node that keeps a configure-room presenter factory and the analytics service, and hands
 * its build context and plugins unchanged to the base Node.
 */
package io.element.android.features.createroom.impl.configureroom

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class ConfigureRoomNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: ConfigureRoomPresenter.Factory.Impl,
    private val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)

