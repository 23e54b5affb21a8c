/*
 * An Appyx node that passes its build context and plugins to Node; its RootPresenter parameter is
 * not stored.
 */
package io.element.android.features.preferences.impl.labs

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

class LabsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: RootPresenter,
) : Node(buildContext, plugins = plugins)
