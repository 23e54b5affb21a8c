package io.element.android.libraries.mediaviewer.impl.gallery.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint

/** Flow of a room's media gallery. */
class MediaGalleryFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
) : Node(buildContext, plugins = plugins)
