package io.element.android.libraries.matrix.impl.media

import io.element.android.libraries.matrix.api.media.MediaSource
import org.gallarel.rustcomponents.sdk.Client
import java.io.File

/** Loads a session's media. */
class RustMediaLoader(
    private val cacheDirectory: File,
    private val innerClient: Client,
) {
    /**
     * Downloads the media of [source] into its own folder of the cache directory, under [filename]
     * when it is given; with [useCache], a file already downloaded is reused.
     */
    fun downloadMediaFile(source: MediaSource, mimeType: String?, filename: String?, useCache: Boolean): Result<RustMediaFile> = runCatching {
        val folder = File(cacheDirectory, Integer.toHexString(source.safeUrl.hashCode()))
        val file = File(folder, filename ?: source.safeUrl.substringAfterLast('/'))
        if (!useCache || !file.exists()) {
            file.parentFile?.mkdirs()
            file.writeBytes(innerClient.getMediaContent(source.url))
        }
        RustMediaFile(file)
    }
}
