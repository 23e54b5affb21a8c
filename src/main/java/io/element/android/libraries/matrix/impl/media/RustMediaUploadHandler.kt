package io.element.android.libraries.matrix.impl.media

import java.io.InputStream
import org.gallarel.rustcomponents.sdk.Client

/** Uploads media to the session's media repository. */
class RustMediaUploadHandler(private val client: Client) {
    /** Uploads [data] and returns its content URI; [onProgress] gets the bytes sent. */
    fun upload(data: InputStream, mimeType: String, onProgress: ((Long) -> Unit)?): String {
        val bytes = data.readBytes()
        return client.uploadMedia(mimeType, bytes).also { onProgress?.invoke(bytes.size.toLong()) }
    }
}
