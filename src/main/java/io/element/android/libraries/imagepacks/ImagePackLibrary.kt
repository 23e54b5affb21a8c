/*
 * Keeps a user's personal image packs in one JSON object under a single account-data type in
 * `data`, holding a "schema" marker and a "packs" map from generated ids to raw pack JSON. Reads
 * go through attempt, which runs on the IO dispatcher and wraps any exception in a Result. Writes
 * go through mutate, which also holds the mutex. Size and count limits are checked both when
 * reading and before writing.
 */
package io.element.android.libraries.imagepacks

import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlin.text.Charsets
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import java.util.UUID

class ImagePackLibrary(
    val data: DefaultKnockRoom,
    val dispatchers: CoroutineDispatchers,
) {
    val mutex = Mutex()

    suspend fun personal(): Result<List<ImagePack>> = attempt {
        own().toPersonal()
    }

    suspend fun importPersonal(content: String, mediaConsent: Boolean): Result<ImagePack> = mutate {
        // Without consent, require throws, so a failed Result comes back before anything is parsed
        // or stored.
        require(mediaConsent)
        val id = UUID.randomUUID().toString()
        val pack = parse(id, content)
        require(pack.images.isNotEmpty())
        val current = own()
        val packs = current.packs()
        // Allows at most 16 packs: with 15 stored the import passes and makes 16, while with 16 it
        // fails.
        require(packs.size < 16)
        val element = Json.parseToJsonElement(content)
        // In a map sum, later pairs replace earlier keys, so other top-level fields are kept and
        // only schema and packs are overwritten.
        val next = JsonObject(
            current + ("schema" to JsonPrimitive(SCHEMA)) + ("packs" to JsonObject(packs + (id to element)))
        ).toString()
        // The limit counts UTF-8 bytes, not characters, the same as the check in account.
        require(next.toByteArray(Charsets.UTF_8).size <= 65536)
        data.write(ELEMENT_IMAGE_PACKS, next).getOrThrow()
        pack
    }

    suspend fun removePersonal(id: String) = mutate {
        val current = own()
        val packs = current.packs()
        // Removing an id that isn't stored succeeds without writing anything.
        if (!packs.containsKey(id)) {
            return@mutate
        }
        data.write(
            ELEMENT_IMAGE_PACKS,
            buildJsonObject {
                current.forEach { (key, value) -> put(key, value) }
                put("schema", JsonPrimitive(SCHEMA))
                put("packs", buildJsonObject {
                    packs.forEach { (key, value) -> if (key != id) put(key, value) }
                })
            }.toString(),
        ).getOrThrow()
    }

    suspend fun own(): JsonObject {
        val result = account(ELEMENT_IMAGE_PACKS)
        // A missing schema is accepted as the current one, and any other value fails.
        require(result["schema"] == null || result["schema"] == JsonPrimitive(SCHEMA))
        return result
    }

    fun JsonObject.packs(): JsonObject {
        val packs = this["packs"]?.let { it as? JsonObject ?: error("Invalid image library object") }
            ?: JsonObject(emptyMap())
        require(packs.size <= 16)
        return packs
    }

    suspend fun account(type: String): JsonObject {
        // When nothing is stored, this returns an empty object, so the first import starts from no
        // packs.
        val content = data.read(type).getOrThrow() ?: return JsonObject(emptyMap())
        require(content.toByteArray(Charsets.UTF_8).size <= 65536)
        return Json.parseToJsonElement(content) as? JsonObject ?: error("Invalid image library")
    }

    // Serializes read-modify-write cycles on the account data.
    suspend fun <T> mutate(block: suspend () -> T): Result<T> {
        return mutex.withLock { attempt(block) }
    }

    suspend fun <T> attempt(block: suspend () -> T): Result<T> {
        return withContext(dispatchers.io) { runCatching { block() } }
    }

    private companion object {
        private const val ELEMENT_IMAGE_PACKS = "example.image_packs"
        private const val SCHEMA = 1
    }
}
