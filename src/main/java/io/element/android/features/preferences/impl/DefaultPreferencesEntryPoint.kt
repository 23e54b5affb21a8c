package io.element.android.features.preferences.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import io.element.android.libraries.architecture.createNode

/**
 * The preferences entry point that the graphs hand to the login and root flows.
 */
class DefaultPreferencesEntryPoint {
    fun createNode(parentNode: Node, buildContext: BuildContext): Node = parentNode.createNode<PreferencesFlowNode>(buildContext)
}
