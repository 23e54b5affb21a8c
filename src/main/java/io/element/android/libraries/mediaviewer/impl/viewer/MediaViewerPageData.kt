/*
 * Models the media viewer's pages as two kinds: a loading placeholder and a page for one media
 * event.
 */
package io.element.android.libraries.mediaviewer.impl.viewer

import androidx.compose.runtime.MutableState
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.ui.media.contentvalidation.NoopContentValidationState
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia

/** A page of the media viewer, with the [pagerKey] that keeps it in place when the list changes. */
sealed interface MediaViewerPageData {
    /**
     * Both kinds declare this key, so the pager can key every page the same way whatever its kind.
     */
    val pagerKey: Long

    /**
     * Carries the same direction and timestamp as MediaItem.LoadingIndicator, plus the page key.
     */
    data class Loading(
        val direction: Boolean,
        val timestamp: Long,
        override val pagerKey: Long,
    ) : MediaViewerPageData

    /**
     * Mirrors MediaItem.Event's fields. downloadedMedia is Compose MutableState, so setting a new
     * AsyncData later updates the page already shown.
     */
    data class MediaViewerData(
        val eventId: EventId?,
        val mediaInfo: MediaInfo,
        val mediaSource: MediaSource,
        val thumbnailSource: MediaSource?,
        val downloadedMedia: MutableState<AsyncData<LocalMedia>>,
        val contentValidationState: NoopContentValidationState,
        override val pagerKey: Long,
    ) : MediaViewerPageData
}
