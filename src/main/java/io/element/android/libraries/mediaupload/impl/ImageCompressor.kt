package io.element.android.libraries.mediaupload.impl

import android.content.Context
import android.net.Uri
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.withContext

/** Writes files to the documents that the user picked. */
class ImageCompressor(
    private val context: Context,
    private val dispatchers: CoroutineDispatchers,
) {
    /** Replaces the content of [uri] with [text]. */
    suspend fun writeText(uri: String, text: String) = withContext(dispatchers.io) {
        requireNotNull(context.contentResolver.openOutputStream(Uri.parse(uri), "wt")).use { it.write(text.toByteArray()) }
    }
}
