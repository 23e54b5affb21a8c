/*
 * Runs the bug report as a one-screen flow. The back stack starts at Root and restores from the
 * saved state map, and Root resolves to a BugReportNode.
 */
package io.element.android.features.rageshake.impl.bugreport

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode

/** Flow of the bug report screens: the report, which ends the flow once it is sent. */
class BugReportFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val bugReportEntryPoint: DefaultBugReportEntryPoint,
) : BaseFlowNode<BugReportFlowNode.NavTarget>(BackStack(NavTarget.Root, savedStateMap = buildContext.savedStateMap), buildContext, plugins) {
    /**
     * There is one target only, so every resolve creates the report node.
     */
    sealed interface NavTarget {
        data object Root : NavTarget
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        createNode<BugReportNode>(buildContext, listOf(object : BugReportNode.Callback {
            // The node signals done after a submit or a back press, and either one finishes the
            // whole flow.
            override fun onDone() = onFlowFinished()
        }))
}
