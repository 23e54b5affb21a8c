package io.element.android.features.lockscreen.impl.unlock

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

class PinUnlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: PinUnlockPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /**
     * The one provider that an assisted factory reads back by field, `presenterFactory`.
     */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}
