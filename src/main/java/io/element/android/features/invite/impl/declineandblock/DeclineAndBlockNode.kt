/*
 * Appyx screen node built from the build context and plugins that keeps a DeclineAndBlockPresenter
 * factory Impl and overrides nothing of Node.
 */
package io.element.android.features.invite.impl.declineandblock

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class DeclineAndBlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: DeclineAndBlockPresenter.Factory.Impl,
) : Node(buildContext, plugins)

