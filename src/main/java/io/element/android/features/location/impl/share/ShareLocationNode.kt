/*
 * Appyx node for sharing a location that keeps a ShareLocationPresenter factory Impl and the
 * analytics service, and overrides nothing of Node.
 */
package io.element.android.features.location.impl.share

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class ShareLocationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: ShareLocationPresenter.Factory.Impl,
    private val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)

