package io.element.android.libraries.architecture

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** Builds the node of one key of the node-factory map, with the plugins handed to it. */
fun interface AssistedNodeFactory<T : Node> {
    fun create(buildContext: BuildContext, plugins: List<Plugin>): T
}
