/*
 * Hosts the signed-in session as a one-entry flow whose only child, built in resolve through
 * createNode, is the logged-in flow node. It also owns the session graph, which is built from the
 * client carried in this node's Inputs plugin.
 */
package io.element.android.appnav

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.GraphOwner
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.x.di.DefaultSessionGraphFactory

/** The signed-in session's part of the app: it owns the session's graph, whose nodes its children are. */
class LoggedInAppScopeFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val sessionGraphFactory: DefaultSessionGraphFactory,
    private val imageLoaderHolder: DefaultImageLoaderHolder,
) : BaseFlowNode<LoggedInAppScopeFlowNode.NavTarget>(BackStack(NavTarget.LoggedInFlow, savedStateMap = buildContext.savedStateMap), buildContext, plugins), GraphOwner {
    /**
     * This must be among the plugins exactly once, because graph reads it with single(), which
     * throws when there are none or several.
     */
    data class Inputs(val matrixClient: RustMatrixClient) : NodeInputs

    sealed interface NavTarget {
        data object LoggedInFlow : NavTarget
    }

    /**
     * This is lazy, so the session graph is created once, on first read, and not when the node is
     * constructed.
     */
    override val graph: Any by lazy { sessionGraphFactory.create(plugins.filterIsInstance<Inputs>().single().matrixClient) }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = createNode<LoggedInFlowNode>(buildContext)
}
