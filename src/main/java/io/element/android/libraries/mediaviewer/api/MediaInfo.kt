package io.element.android.libraries.mediaviewer.api

/** What the media viewer knows of a media file before it is downloaded. */
data class MediaInfo(
    val filename: String,
    val mimeType: String,
)
