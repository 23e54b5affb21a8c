package io.element.android.features.messages.impl.timeline.debug

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** Screen that shows the debug information of a timeline event. */
class EventDebugInfoNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : Node(buildContext, plugins)
