/*
 * Gives the graph an assisted factory for the create-room flow node; its Impl passes the build
 * context and plugins straight to the node's constructor.
 */
package io.element.android.features.createroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

interface CreateRoomFlowNodeAssistedFactory : AssistedNodeFactory<CreateRoomFlowNode> {
    class Impl : CreateRoomFlowNodeAssistedFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>) = CreateRoomFlowNode(buildContext, plugins)
    }
}
