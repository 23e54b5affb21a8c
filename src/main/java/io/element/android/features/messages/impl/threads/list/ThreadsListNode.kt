/*
 * Declares the node for a room's thread list, which keeps a LoginModePresenter besides the appyx
 * build context and plugins.
 */
package io.element.android.features.messages.impl.threads.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.login.LoginModePresenter

class ThreadsListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LoginModePresenter,
) : Node(buildContext, plugins = plugins)
