/*
 * Registers the room selection node's assisted factory with Metro for the session scope, so it can
 * be found in the map of AssistedNodeFactory entries under the RoomSelectNode class key.
 */
package io.element.android.libraries.roomselect.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

/**
 * Metro binding container for Room selection screen dependencies.
 */
@ContributesTo(SessionScope::class)
@BindingContainer
@Origin(RoomSelectNode::class)
interface RoomSelectNodeBindingContainer {
    /**
     * Binds and IntoMap add this factory to the AssistedNodeFactory map as the entry for the
     * NodeKey above.
     */
    @Binds
    @IntoMap
    @NodeKey(RoomSelectNode::class)
    fun bindRoomSelectNodeAssistedFactory(factory: RoomSelectNodeAssistedFactory): AssistedNodeFactory<*>
}
