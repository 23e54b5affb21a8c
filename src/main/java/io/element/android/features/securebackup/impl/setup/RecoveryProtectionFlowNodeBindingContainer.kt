/*
 * Registers RecoveryProtectionFlowNode with Metro dependency injection in the session scope, so
 * that the node can be built through a factory looked up by its class.
 */
package io.element.android.features.securebackup.impl.setup

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(SessionScope::class)
@Origin(RecoveryProtectionFlowNode::class)
public interface RecoveryProtectionFlowNodeBindingContainer {
    /**
     * Binds the assisted factory into a multibound map of AssistedNodeFactory, keyed by the node
     * class through NodeKey, so factories for different node types share one map.
     */
    @Binds
    @IntoMap
    @NodeKey(RecoveryProtectionFlowNode::class)
    public fun bindRecoveryProtectionFlowNodeAssistedFactory(factory: RecoveryProtectionFlowNodeAssistedFactory): AssistedNodeFactory<*>
}
