package io.element.android.libraries.troubleshoot.impl.history

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.noop.NoopScreenTracker

/** Push history screen. */
class PushHistoryNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: PushHistoryPresenter.Factory,
    screenTracker: NoopScreenTracker,
) : Node(buildContext, plugins = plugins)
