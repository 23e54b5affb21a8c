/*
 * Makes JoinedRoomLoadedFlowNode buildable through the session graph by placing its assisted
 * factory in the node factory map under the node's class.
 */
package io.element.android.appnav.room.joined

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

/**
 * Origin marks JoinedRoomLoadedFlowNode as the class this container belongs to.
 */
@ContributesTo(SessionScope::class)
@BindingContainer
@Origin(JoinedRoomLoadedFlowNode::class)
interface JoinedRoomLoadedFlowNodeBindingContainer {
    @Binds
    @IntoMap
    @NodeKey(JoinedRoomLoadedFlowNode::class)
    fun bindJoinedRoomLoadedFlowNodeAssistedFactory(factory: JoinedRoomLoadedFlowNodeAssistedFactory): AssistedNodeFactory<*>

}
