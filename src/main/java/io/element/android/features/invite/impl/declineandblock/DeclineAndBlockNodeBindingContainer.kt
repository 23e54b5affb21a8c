/*
 * Contributes to the session-scoped graph a binding that exposes the assisted factory for
 * DeclineAndBlockNode as an AssistedNodeFactory, added to a map of node factories.
 */
package io.element.android.features.invite.impl.declineandblock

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
@Origin(DeclineAndBlockNode::class)
interface DeclineAndBlockNodeBindingContainer {
    /**
     * IntoMap with NodeKey stores this factory under DeclineAndBlockNode's class key; Binds only
     * declares the binding, so the method needs no body.
     */
    @Binds
    @IntoMap
    @NodeKey(DeclineAndBlockNode::class)
    public fun bindDeclineAndBlockNodeAssistedFactory(factory: DeclineAndBlockNodeAssistedFactory): AssistedNodeFactory<*>
}
