/*
 * Opens the sign-in flow: createNode asks the given parent node to build a LoginFlowNode with the
 * given build context.
 */
package io.element.android.features.login.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import io.element.android.libraries.architecture.createNode

/** The way into the sign-in flow. */
class DefaultLoginEntryPoint {
    fun createNode(parentNode: Node, buildContext: BuildContext): Node = parentNode.createNode<LoginFlowNode>(buildContext)
}
