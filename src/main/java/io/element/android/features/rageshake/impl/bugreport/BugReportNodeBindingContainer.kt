/*
 * Registers the bug report node's assisted factory with the app-wide dependency graph, so code
 * that builds nodes can find the BugReportNode factory by its class.
 */
package io.element.android.features.rageshake.impl.bugreport

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@ContributesTo(AppScope::class)
@BindingContainer
@Origin(BugReportNode::class)
interface BugReportNodeBindingContainer {
    /**
     * Exposes the concrete factory as AssistedNodeFactory<*> and adds it to a map, keyed by the
     * BugReportNode class.
     */
    @Binds
    @IntoMap
    @NodeKey(BugReportNode::class)
    fun bindBugReportNodeAssistedFactory(factory: BugReportNodeAssistedFactory): AssistedNodeFactory<*>
}
