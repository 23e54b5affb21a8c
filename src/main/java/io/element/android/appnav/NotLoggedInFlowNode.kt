package io.element.android.appnav

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher

class NotLoggedInFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val loginEntryPoint: DefaultLoginEntryPoint,
    private val imageLoaderHolder: DefaultImageLoaderHolder,
    private val analyticsColdStartWatcher: NoopAnalyticsColdStartWatcher,
) : Node(buildContext, plugins) {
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
