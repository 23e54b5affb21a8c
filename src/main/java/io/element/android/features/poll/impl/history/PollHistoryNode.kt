/*
 * An Appyx node that hands its build context and plugins to Node and keeps a PollHistoryPresenter.
 */
package io.element.android.features.poll.impl.history

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class PollHistoryNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: PollHistoryPresenter,
) : Node(buildContext, plugins = plugins)
