/*
 * Appyx node that keeps an EnterNumberPresenter factory Impl and otherwise keeps Node's default
 * behaviour.
 */
package io.element.android.features.linknewdevice.impl.screens.number

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class EnterNumberNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: EnterNumberPresenter.Factory.Impl,
) : Node(buildContext, plugins)

