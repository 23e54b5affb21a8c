package io.element.android.features.share.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint

/** Screen that shares content into a room picked with the room-select screen. */
class ShareNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: SharePresenter.Factory,
    roomSelectEntryPoint: DefaultRoomSelectEntryPoint,
) : Node(buildContext, plugins = plugins) {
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
