package io.element.android.features.reportroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

class ReportRoomNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ReportRoomPresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins) {
    /** Holds the presenter factory that the node factories hand to the node they create. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}
