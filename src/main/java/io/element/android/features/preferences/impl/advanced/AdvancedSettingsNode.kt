/*
 * An Appyx node that passes its build context and plugins to Node and keeps a PollHistoryPresenter
 * as its presenter.
 */
package io.element.android.features.preferences.impl.advanced

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.history.PollHistoryPresenter

class AdvancedSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: PollHistoryPresenter,
) : Node(buildContext, plugins = plugins)
