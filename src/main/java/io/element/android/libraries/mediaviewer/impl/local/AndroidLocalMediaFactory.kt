/*
 * Turns a downloaded RustMediaFile and its MediaInfo into LocalMedia that points at the file on
 * disk.
 */
package io.element.android.libraries.mediaviewer.impl.local

import android.net.Uri
import io.element.android.libraries.matrix.impl.media.RustMediaFile
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia

/** Makes local media from downloaded files. */
class AndroidLocalMediaFactory(
    private val context: Any?,
    private val fileSizeFormatter: Any?,
    private val fileExtensionExtractor: Any?,
) {
    /**
     * The URI gets the file scheme from mediaFile.file, and mediaInfo passes through unchanged, so
     * the filename and MIME type are the caller's.
     */
    fun createFromMediaFile(mediaFile: RustMediaFile, mediaInfo: MediaInfo): LocalMedia =
        LocalMedia(Uri.fromFile(mediaFile.file), mediaInfo)
}
