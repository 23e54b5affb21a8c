package io.element.android.services.analytics.noop.watchers

import dev.zacsweers.metro.internal.Factory

class NoopAnalyticsColdStartWatcher {
    /**
     * The graphs' factory for the cold-start watcher.
     */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = NoopAnalyticsColdStartWatcher()
    }
}
