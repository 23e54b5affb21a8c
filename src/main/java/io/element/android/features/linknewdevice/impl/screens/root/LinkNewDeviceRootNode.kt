/*
 * Root node of the new-device linking screens that holds an EnterNumberPresenter directly rather
 * than a factory, and overrides nothing of Node.
 */
package io.element.android.features.linknewdevice.impl.screens.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter

class LinkNewDeviceRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: EnterNumberPresenter,
) : Node(buildContext, plugins)

