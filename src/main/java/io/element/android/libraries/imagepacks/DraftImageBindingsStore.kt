/*
 * Stores a draft's image bindings as one JSON file per draft scope, under a folder in the app's
 * files directory. save brings the bindings up to date with the draft text and writes them through
 * AtomicFile, load reads them back in the same field layout, and delete or clear remove the file.
 * The folder is created on first use, and every operation finds its file through atomic.
 */
package io.element.android.libraries.imagepacks

import android.content.Context
import android.util.AtomicFile
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.io.File

private const val COMPOSER_IMAGE_BINDINGS_DIRECTORY = "composer_image_bindings"

class DraftImageBindingsStore(
    private val context: Context,
    private val dispatchers: CoroutineDispatchers,
) {
    private val mutex = Mutex()

    /**
     * Created on the first atomic call, so the folder exists before any read or write; the result
     * of mkdirs is not checked.
     */
    private val directory by lazy {
        File(context.filesDir, COMPOSER_IMAGE_BINDINGS_DIRECTORY).also { it.mkdirs() }
    }

    fun atomic(scope: ImageDraftScope): AtomicFile {
        // The file name is derived from every part of the scope, with a missing thread as an empty string.
        val digest = scope.key()
        // Scopes with equal keys map to the same file and overwrite each other.
        return AtomicFile(File(directory, "$digest.json"))
    }

    /**
     * Returns the Result from writeBindings, so a failed write comes back as a failure value
     * instead of a thrown exception.
     */
    suspend fun save(scope: ImageDraftScope, text: String, bindings: ComposerImageBindings) = withContext(dispatchers.io) {
        writeBindings(bindings, scope, text)
    }

    fun delete(scope: ImageDraftScope) {
        val file = atomic(scope)
        file.delete()
        // AtomicFile keeps .bak and .new files beside the base file, so if any of the three is
        // still present this throws IllegalStateException.
        if (file.baseFile.exists() || File("${file.baseFile.path}.bak").exists() || File("${file.baseFile.path}.new").exists()) {
            error("Image draft metadata could not be cleared")
        }
    }

    suspend fun clear(scope: ImageDraftScope) {
        withContext(dispatchers.io) {
            clearScope(scope)
        }
    }

    /** The bindings saved for [scope], or null when none are. */
    suspend fun load(scope: ImageDraftScope): ComposerImageBindings? = withContext(dispatchers.io) {
        val file = atomic(scope)
        // A missing base file means no saved bindings, while a malformed file or a missing key
        // throws out of load.
        if (!file.baseFile.exists()) return@withContext null
        val saved = Json.parseToJsonElement(file.readFully().decodeToString()).jsonObject
        ComposerImageBindings(
            saved.getValue("text").jsonPrimitive.content,
            saved.getValue("occurrences").jsonArray.map {
                val occurrence = it.jsonObject
                fun field(name: String) = occurrence.getValue(name).jsonPrimitive.content
                OwnedEmote(
                    field("id"),
                    occurrence.getValue("start").jsonPrimitive.int,
                    PackImage(field("packId"), field("shortcode"), field("mxc"), field("description")),
                )
            },
        )
    }

    /** Saves [bindings], brought up to the draft [text], as the file of [scope]. */
    private fun writeBindings(bindings: ComposerImageBindings, scope: ImageDraftScope, text: String): Result<Unit> = runCatching {
        // The saved text and occurrences come from the reconciled result, not from bindings
        // directly.
        val current = bindings.reconcile(text)
        val content = buildJsonObject {
            put("text", current.text)
            putJsonArray("occurrences") {
                current.occurrences.forEach { occurrence ->
                    addJsonObject {
                        put("id", occurrence.id)
                        put("start", occurrence.start)
                        put("packId", occurrence.image.packId)
                        put("shortcode", occurrence.image.shortcode)
                        put("mxc", occurrence.image.mxc)
                        put("description", occurrence.image.description)
                    }
                }
            }
        }.toString()
        val file = atomic(scope)
        val stream = file.startWrite()
        try {
            // toByteArray encodes as UTF-8, which matches decodeToString in load.
            stream.write(content.toByteArray())
            file.finishWrite(stream)
        } catch (exception: Exception) {
            // Drops the partial write and keeps the previous file, then rethrows so runCatching
            // records the failure.
            file.failWrite(stream)
            throw exception
        }
    }

    /**
     * Any error from delete passes through clear to its caller.
     */
    private fun clearScope(scope: ImageDraftScope) = delete(scope)
}
