/*
 * Declares an Appyx node built with a build context and plugins, which keeps the report-room
 * presenter privately.
 */
package io.element.android.x.merged

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

class ComposableNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: ReportRoomPresenter,
) : Node(buildContext, plugins)

