/*
 * Contributes to the app-scoped graph a binding that maps NotLoggedInFlowNode's class key to its
 * assisted factory in the node-factory map.
 */
package io.element.android.appnav

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@BindingContainer
@ContributesTo(AppScope::class)
@Origin(NotLoggedInFlowNode::class)
interface NotLoggedInFlowNodeBindingContainer {
    /**
     * The parameter type decides which factory is bound, and the error body is not meant to run.
     */
    @Binds
    @IntoMap
    @NodeKey(NotLoggedInFlowNode::class)
    fun bindNotLoggedInFlowNodeAssistedFactory(factory: NotLoggedInFlowNodeAssistedFactory): AssistedNodeFactory<*> =
        error("Never called")
}
