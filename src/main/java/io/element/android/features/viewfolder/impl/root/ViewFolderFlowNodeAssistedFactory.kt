package io.element.android.features.viewfolder.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

interface ViewFolderFlowNodeAssistedFactory : AssistedNodeFactory<ViewFolderFlowNode> {
    /** The graphs build it as Impl() or Impl(0), with the optimiser's class id. */
    class Impl() : ViewFolderFlowNodeAssistedFactory {
        constructor(@Suppress("UNUSED_PARAMETER") classId: Int) : this()

        override fun create(buildContext: BuildContext, plugins: List<Plugin>) = ViewFolderFlowNode(buildContext, plugins)
    }
}
