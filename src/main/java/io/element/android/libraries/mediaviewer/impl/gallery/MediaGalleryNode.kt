package io.element.android.libraries.mediaviewer.impl.gallery

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories

/** A room's media gallery screen. */
class MediaGalleryNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: MediaGalleryPresenter.Factory,
    mediaItemPresenterFactories: MediaItemPresenterFactories,
) : Node(buildContext, plugins = plugins)
