/*
 * Contributes to the session-scoped graph, not the app-scoped one, a binding that maps
 * LoggedInFlowNode's class key to its assisted factory.
 */
package io.element.android.appnav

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
@Origin(LoggedInFlowNode::class)
interface LoggedInFlowNodeBindingContainer {
    /**
     * The body throws, so the binding works only if the framework uses this declaration instead of
     * invoking it.
     */
    @Binds
    @IntoMap
    @NodeKey(LoggedInFlowNode::class)
    fun bindLoggedInFlowNodeAssistedFactory(factory: LoggedInFlowNodeAssistedFactory): AssistedNodeFactory<*> =
        error("Never called")
}
