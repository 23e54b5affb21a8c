/*
 * Registers the roles and permissions flow node's assisted factory with the room-scoped graph, so
 * it can be found by its class only from a room's graph.
 */
package io.element.android.features.rolesandpermissions.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope

@ContributesTo(RoomScope::class)
@BindingContainer
@Origin(RolesAndPermissionsFlowNode::class)
interface RolesAndPermissionsFlowNodeBindingContainer {
    /**
     * Exposes the concrete factory as AssistedNodeFactory<*> and adds it to the room graph's map
     * under the RolesAndPermissionsFlowNode class key, where node creation looks it up.
     */
    @Binds
    @IntoMap
    @NodeKey(RolesAndPermissionsFlowNode::class)
    fun bindRolesAndPermissionsFlowNodeAssistedFactory(factory: RolesAndPermissionsFlowNodeAssistedFactory): AssistedNodeFactory<*>
}
