/*
 * Runs a back stack of licence screens that starts on the dependency list, with its state saved in
 * and restored from the build context's saved state map. resolve turns each nav target into a
 * child node. The list node gets a callback plugin that pushes a details target holding the tapped
 * dependency, and the details node gets that dependency as its Inputs plugin.
 */
package io.element.android.features.licenses.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.push
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.licenses.impl.model.DependencyLicenseItem
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode

/** Flow of the open-source licence screens: the list, and one dependency's details above it. */
class DependenciesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : BaseFlowNode<DependenciesFlowNode.NavTarget>(BackStack(NavTarget.LicensesList, savedStateMap = buildContext.savedStateMap), buildContext, plugins) {
    sealed interface NavTarget {
        data object LicensesList : NavTarget

        /**
         * Carries the whole dependency item, so the details screen needs no lookup of its own.
         */
        data class LicenseDetails(val license: DependencyLicenseItem) : NavTarget
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.LicensesList -> createNode<DependencyLicensesListNode>(
            buildContext,
            listOf(
                object : DependencyLicensesListNode.Callback {
                    // Pushing leaves the list under the details, so going back from the details
                    // shows the list again.
                    override fun onOpenLicense(license: DependencyLicenseItem) = backstack.push(NavTarget.LicenseDetails(license))
                },
            ),
        )
        is NavTarget.LicenseDetails -> createNode<DependenciesDetailsNode>(buildContext, listOf(DependenciesDetailsNode.Inputs(navTarget.license)))
    }
}
