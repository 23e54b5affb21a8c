/*
 * Registers the report room node's assisted factory with the session-scoped graph, so the
 * ReportRoomNode factory can be found by its class while a session graph exists.
 */
package io.element.android.features.reportroom.impl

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
@Origin(ReportRoomNode::class)
interface ReportRoomNodeBindingContainer {
    /**
     * Exposes the concrete factory as AssistedNodeFactory<*> and adds it to the session graph's
     * map, keyed by the ReportRoomNode class.
     */
    @Binds
    @IntoMap
    @NodeKey(ReportRoomNode::class)
    fun bindReportRoomNodeAssistedFactory(factory: ReportRoomNodeAssistedFactory): AssistedNodeFactory<*>
}
