/*
 * Declares the appyx node for reporting a message, which keeps the report presenter's factory.
 */
package io.element.android.features.messages.impl.report

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ReportMessageNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: ReportMessagePresenter.Factory,
) : Node(buildContext, plugins = plugins)
