/*
 * Checks an image's pack id, shortcode and description, takes its bytes and type from a content
 * Uri or a bundled asset, uploads them through the client's media handler, and writes the returned
 * mxc into the pack in an image-pack transaction. Both entry points go through upload, which runs
 * on the IO dispatcher. Stickers and emoticons differ only in the section and filename written.
 */
package io.element.android.libraries.imagepacks

import android.content.Context
import android.net.Uri
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.RustMatrixClient
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Uploads stickers and emotes into image packs.
 */
class ImagePackUploader(
    private val context: Context,
    private val client: RustMatrixClient,
    private val dispatchers: CoroutineDispatchers,
) {
    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes; a file of exactly that size is accepted.
         */
        private const val MAX_FILE_SIZE = 5 * 1024 * 1024
        private val SUPPORTED = setOf("image/png", "image/jpeg", "image/webp", "image/gif")
        private const val MAX_DESC = 512

        /**
         * Read [this] stream into a byte array, bailing out if it's more than [limit] bytes.
         */
        private suspend fun InputStream.bounded(limit: Int = MAX_FILE_SIZE): ByteArray {
            val buffer = ByteArrayOutputStream()
            val chunk = ByteArray(32 * 1024)
            var total = 0
            while (true) {
                // Checked once per 32 KiB chunk, so a cancelled caller stops a long read between
                // chunks.
                currentCoroutineContext().ensureActive()
                val read = read(chunk)
                if (read < 0) break
                total += read
                // Checked before writing, so the buffer never grows past limit; one byte over
                // throws IllegalArgumentException.
                require(total <= limit)
                buffer.write(chunk, 0, read)
            }
            return buffer.toByteArray()
        }
    }

    suspend fun fromUri(uri: Uri, pack: String, shortcode: String, description: String, sticker: Boolean) =
        upload(pack, shortcode, description, sticker) {
            val mime = context.contentResolver.getType(uri)
            // A null type is not in SUPPORTED, so this also rejects unknown types and lets the
            // later mime!! pass.
            require(mime in SUPPORTED)
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.bounded() }
            // openInputStream may return null, which fails here instead of uploading nothing.
            requireNotNull(bytes)
            bytes to mime!!
        }

    suspend fun starter(starter: StarterEmote, pack: String, sticker: Boolean) =
        upload(pack, starter.shortcode, starter.description, sticker) {
            // Assets are read whole, without the size bound, and always labelled image/png.
            context.assets.open("images.packs/${starter.asset}").use { it.readBytes() } to "image/png"
        }

    // [body] supplies the image bytes and their mime type.
    private suspend fun upload(pack: String, shortcode: String, description: String, sticker: Boolean, body: suspend () -> Pair<ByteArray, String>) =
        withContext(dispatchers.io) {
            // Arguments are checked before body runs, so invalid input never opens a stream or
            // uploads.
            require(pack.isNotEmpty() && pack.length <= 512)
            require(PackImage.SHORTCODE.matches(shortcode))
            require(description.length <= MAX_DESC)

            val (bytes, mime) = body()
            val uploader = client.mediaUploadHandler()
            val mxc = uploader.upload(bytes.inputStream(), mime, null)
            val image = PackImage(pack, shortcode, mxc, description)

            client.imagePack().transaction { tx ->
                val filename = if (sticker) {
                    image.token
                } else {
                    "${image.shortcode}.png"
                }
                tx.setPack(
                    packId = image.packId,
                    section = if (sticker) {
                        "sticker"
                    } else {
                        "emoticon"
                    },
                    filename = filename,
                    image = image.mxc,
                    description = description,
                )
            }
        }

    /** The graphs' merged factory of three dependencies; classId 0 builds the uploader, the other ids are not filled yet. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            // Each call invokes the providers afresh; they must yield Context, client and
            // dispatchers in this order, or the casts throw.
            0 -> ImagePackUploader(first() as Context, second() as RustMatrixClient, third() as CoroutineDispatchers)
            else -> error("No binding for class id $classId")
        }
    }
}
