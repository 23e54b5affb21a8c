/*
 * An Appyx node that hands its build context and plugins to Node, and keeps the create-poll entry
 * point it is given.
 */
package io.element.android.features.poll.impl.history

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint

class PollHistoryFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val createPollEntryPoint: DefaultCreatePollEntryPoint,
) : Node(buildContext, plugins = plugins)
