package io.element.android.libraries.mediaviewer.api.local

import android.net.Uri
import io.element.android.libraries.mediaviewer.api.MediaInfo

/** A media file on this device, ready to be shown. */
data class LocalMedia(
    val uri: Uri,
    val info: MediaInfo,
)
