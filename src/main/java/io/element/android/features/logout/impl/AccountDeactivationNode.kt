/*
 * Declares the account deactivation screen's Appyx node, which stores its presenter and adds no
 * behaviour of its own.
 */
package io.element.android.features.logout.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class AccountDeactivationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AccountDeactivationPresenter,
) : Node(buildContext, plugins = plugins)
