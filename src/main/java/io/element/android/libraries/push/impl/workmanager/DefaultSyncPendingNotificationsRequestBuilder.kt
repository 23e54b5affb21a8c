package io.element.android.libraries.push.impl.workmanager

import io.element.android.features.ftue.impl.FtueFlowNode

/** Builds the work request that fetches the pending notifications of a session. */
class DefaultSyncPendingNotificationsRequestBuilder {
    interface Factory {
        /** The assisted factory; its dependencies come in the slot holder that the graph passes. */
        class Impl(private val delegateFactory: FtueFlowNode.MetroFactory) : Factory
    }
}
