package io.element.android.features.share.impl

import dev.zacsweers.metro.Provider

class ShareNode {
    /**
     * The pair of providers that a node's assisted factory (or the app-update worker's factory)
     * reads back by field: what `presenterFactory` and `roomSelectEntryPoint` yield depends on
     * the class id of the factory that receives it.
     */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val roomSelectEntryPoint: Provider<*>,
    )
}
