/*
 * Registers the assisted factory of RoomFlowNode in the session-scoped graph, so the node factory
 * map can create RoomFlowNode from its class key.
 */
package io.element.android.appnav.room

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@ContributesTo(SessionScope::class)
@BindingContainer
@Origin(RoomFlowNode::class)
interface RoomFlowNodeBindingContainer {
    /**
     * Callers get this factory as AssistedNodeFactory<*>, without its concrete type.
     */
    @Binds
    @IntoMap
    @NodeKey(RoomFlowNode::class)
    fun bindRoomFlowNodeAssistedFactory(factory: RoomFlowNodeAssistedFactory): AssistedNodeFactory<*>

}
