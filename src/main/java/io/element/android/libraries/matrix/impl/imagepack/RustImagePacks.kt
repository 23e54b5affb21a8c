package io.element.android.libraries.matrix.impl.imagepack

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.gallarel.rustcomponents.sdk.Client

/**
 * Edits the personal image packs that the account data type "example.image_packs" keeps as
 * {"schema": 1, "packs": {id: pack}}, a pack holding its images as {section: {filename: {url, body}}}.
 */
class RustImagePacks(private val client: Client) {
    class Transaction internal constructor(internal val packs: MutableMap<String, JsonElement>) {
        /** Puts [image] under [filename] in the [section] of pack [packId], creating what is missing. */
        fun setPack(packId: String, section: String, filename: String, image: String, description: String) {
            val pack = packs[packId]?.jsonObject ?: JsonObject(emptyMap())
            val images = pack[section]?.jsonObject ?: JsonObject(emptyMap())
            val entry = buildJsonObject {
                put("url", image)
                put("body", description)
            }
            packs[packId] = JsonObject(pack + (section to JsonObject(images + (filename to entry))))
        }
    }

    /** Runs [block] on the stored packs and writes them back in one step. */
    fun transaction(block: (Transaction) -> Unit) = synchronized(client) {
        val current = client.accountData(TYPE)?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
        val transaction = Transaction(current["packs"]?.jsonObject.orEmpty().toMutableMap())
        block(transaction)
        val next = current + ("schema" to JsonPrimitive(1)) + ("packs" to JsonObject(transaction.packs))
        client.setAccountData(TYPE, JsonObject(next).toString())
    }

    private companion object {
        const val TYPE = "example.image_packs"
    }
}
