package io.element.android.libraries.matrix.api.media

/**
 * Where a media file is found on the homeserver.
 */
data class MediaSource(val url: String) {
    /** The url that keys this media in caches and page states. */
    val safeUrl: String get() = url
}
