package io.element.android.features.home.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.RoomId

/** The way into the home screen, which tells [Callback] where the user goes from it. */
class DefaultHomeEntryPoint {
    interface Callback : Plugin {
        fun navigateToRoom(roomId: RoomId)

        fun navigateToSettings()
    }

    fun createNode(parentNode: Node, buildContext: BuildContext, callback: Callback): Node =
        parentNode.createNode<HomeFlowNode>(buildContext, listOf(callback))
}
