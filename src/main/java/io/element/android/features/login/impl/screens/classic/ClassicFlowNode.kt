/*
 * Runs the classic-app sign-in as a back stack restored from the saved state map that starts on,
 * and only has, the LoginWithClassic target.
 */
package io.element.android.features.login.impl.screens.classic

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.x.merged.ObservedTableVersions

/** Signing in with the classic app's session. */
class ClassicFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val classicFlowDependency: ObservedTableVersions,
) : BaseFlowNode<ClassicFlowNode.NavTarget>(BackStack(NavTarget.LoginWithClassic, savedStateMap = buildContext.savedStateMap), buildContext, plugins) {
    sealed interface NavTarget {
        data object LoginWithClassic : NavTarget
    }

    /**
     * No when here: every target resolves to a LoginWithClassicNode, so a new target would show
     * this same page until it is given its own branch.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = createNode<LoginWithClassicNode>(buildContext)
}
