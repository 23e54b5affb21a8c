package io.element.android.libraries.matrix.api.media

/**
 * Where a media file is found on the homeserver.
 */
data class MediaSource(val url: String)
