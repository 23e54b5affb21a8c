package io.element.android.features.licenses.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

interface DependenciesFlowNodeAssistedFactory : AssistedNodeFactory<DependenciesFlowNode> {
    /** The graphs build it as Impl() or Impl(0), with the optimiser's class id. */
    class Impl() : DependenciesFlowNodeAssistedFactory {
        constructor(@Suppress("UNUSED_PARAMETER") classId: Int) : this()

        override fun create(buildContext: BuildContext, plugins: List<Plugin>) = DependenciesFlowNode(buildContext, plugins)
    }
}
