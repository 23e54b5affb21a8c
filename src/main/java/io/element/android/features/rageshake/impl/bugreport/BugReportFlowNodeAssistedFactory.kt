/*
 * Builds a BugReportFlowNode from the build context and plugins the caller passes, adding the
 * entry point that Impl was built with. Each create call gives a new node.
 */
package io.element.android.features.rageshake.impl.bugreport

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

interface BugReportFlowNodeAssistedFactory : AssistedNodeFactory<BugReportFlowNode> {
    class Impl(private val bugReportEntryPoint: DefaultBugReportEntryPoint) : BugReportFlowNodeAssistedFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>) =
            BugReportFlowNode(buildContext, plugins, bugReportEntryPoint)
    }
}
