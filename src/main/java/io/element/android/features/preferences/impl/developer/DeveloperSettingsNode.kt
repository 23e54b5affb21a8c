/*
 * An Appyx node that passes its build context and plugins to Node. The presenter factory and
 * options renderer are plain parameters, so the node keeps neither.
 */
package io.element.android.features.preferences.impl.developer

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class DeveloperSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: DeveloperSettingsPresenter.Factory.Impl,
    extraDeveloperOptionsRenderer: NoopExtraDeveloperOptionsRenderer,
) : Node(buildContext, plugins = plugins)
