package io.element.android.libraries.roomselect.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider

/** Screen that picks a room. */
class RoomSelectNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: RoomSelectPresenter.Factory,
) : Node(buildContext, plugins = plugins) {
    /** Holds the presenter factory that the node factories hand to the node they create. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}
