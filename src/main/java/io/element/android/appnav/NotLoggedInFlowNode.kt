package io.element.android.appnav

import dev.zacsweers.metro.Provider

class NotLoggedInFlowNode {
    /**
     * The pair of providers that an assisted factory reads back by field: what
     * `imageLoaderHolder` and `analyticsColdStartWatcher` yield depends on the class id of the
     * factory that receives it.
     */
    class MetroFactory(
        @JvmField val imageLoaderHolder: Provider<*>,
        @JvmField val analyticsColdStartWatcher: Provider<*>,
    )
}
