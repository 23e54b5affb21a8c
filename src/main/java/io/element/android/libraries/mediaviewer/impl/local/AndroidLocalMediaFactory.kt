package io.element.android.libraries.mediaviewer.impl.local

import android.net.Uri
import io.element.android.libraries.matrix.impl.media.RustMediaFile
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia

/** Makes local media from downloaded files. */
class AndroidLocalMediaFactory {
    fun createFromMediaFile(mediaFile: RustMediaFile, mediaInfo: MediaInfo): LocalMedia =
        LocalMedia(Uri.fromFile(mediaFile.file), mediaInfo)
}
