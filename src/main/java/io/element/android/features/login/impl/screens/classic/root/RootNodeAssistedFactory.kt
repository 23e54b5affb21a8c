package io.element.android.features.login.impl.screens.classic.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode
import io.element.android.libraries.architecture.AssistedNodeFactory

/** The node factories of screens without dependencies, merged into one; [Impl] picks the node by class id. */
interface RootNodeAssistedFactory {
    class Impl(private val classId: Int) : AssistedNodeFactory<Node> {
        /** The app graph's form; the flag is the optimiser's and is not read. */
        constructor(@Suppress("UNUSED_PARAMETER") unused: Boolean, classId: Int) : this(classId)

        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (classId) {
            0 -> RootNode(buildContext, plugins)
            1 -> DependenciesDetailsNode(buildContext, plugins)
            2 -> CodeConfirmationNode(buildContext, plugins)
            3 -> ErrorNode(buildContext, plugins)
            4 -> EventDebugInfoNode(buildContext, plugins)
            5 -> ResetIdentityRootNode(buildContext, plugins)
            else -> error("No node for class id $classId")
        }
    }
}
