package io.element.android.libraries.mediaviewer.impl.viewer

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.features.contentscanner.api.ContentScannerService
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.audio.api.AudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.media.RustMediaLoader
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaFactory
import io.element.android.services.toolbox.api.systemclock.SystemClock
import io.element.android.x.merged.ConnectionPool

/** Screen that shows a room's media one page at a time. */
class MediaViewerNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: MediaViewerPresenter.Factory,
    timelineMediaGalleryDataSource: TimelineMediaGalleryDataSource,
    focusedTimelineMediaGalleryDataSourceFactory: RoomFlowNode.MetroFactory,
    mediaLoader: RustMediaLoader,
    localMediaFactory: AndroidLocalMediaFactory,
    coroutineDispatchers: CoroutineDispatchers,
    systemClock: SystemClock,
    pagerKeysHandler: ConnectionPool,
    textFileViewer: DefaultTextFileViewer,
    audioFocus: AudioFocus,
    sessionId: String,
    enterpriseService: DefaultEnterpriseService,
    contentScannerService: ContentScannerService,
    eventContentValidationCache: EventContentValidationCache,
) : Node(buildContext, plugins = plugins)
