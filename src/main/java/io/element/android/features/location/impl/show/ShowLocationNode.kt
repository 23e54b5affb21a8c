/*
 * Appyx node for showing a location that keeps a ShowLocationPresenter factory Impl and the
 * analytics service, and overrides nothing of Node.
 */
package io.element.android.features.location.impl.show

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class ShowLocationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: ShowLocationPresenter.Factory.Impl,
    private val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)

