/*
 * Holds one composer link preview card: the link, its host, title, optional description, optional
 * image bytes or image source, and a video flag.
 */
package io.element.android.features.messages.impl.messagecomposer

import io.element.android.libraries.matrix.api.media.MediaSource

data class DraftLinkPreview(
    val url: String,
    val host: String,
    val title: String,
    val description: String?,
    val imageBytes: ByteArray? = null,
    val imageSource: MediaSource? = null,
    val isVideo: Boolean = false,
)
