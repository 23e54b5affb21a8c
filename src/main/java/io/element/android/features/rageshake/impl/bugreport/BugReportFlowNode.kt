package io.element.android.features.rageshake.impl.bugreport

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** Flow of the bug report screens. */
class BugReportFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val bugReportEntryPoint: DefaultBugReportEntryPoint,
) : Node(buildContext, plugins)
