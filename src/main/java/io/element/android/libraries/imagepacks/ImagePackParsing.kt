package io.element.android.libraries.imagepacks

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.security.MessageDigest

private val SECTIONS = listOf("emoticon", "sticker")
private val PACK_MXC = "mxc://[A-Za-z0-9.:\\[\\]-]+/[A-Za-z0-9_-]+".toRegex()

/**
 * Reads a pack: {"name", "attribution", "emoticon": {filename: {"url", "body"}}, "sticker": {…}}.
 * A file named "wave.png" or ":wave:" holds the shortcode "wave".
 */
fun parse(id: String, content: String): ImagePack {
    val pack = Json.parseToJsonElement(content).jsonObject
    val images = SECTIONS.flatMap { section ->
        pack[section]?.jsonObject.orEmpty().map { (filename, value) ->
            val image = value.jsonObject
            PackImage(
                packId = id,
                shortcode = filename.removeSurrounding(":").substringBeforeLast('.'),
                mxc = image.getValue("url").jsonPrimitive.content,
                description = image["body"]?.jsonPrimitive?.content.orEmpty(),
            )
        }
    }
    return ImagePack(id, pack["name"]?.jsonPrimitive?.content.orEmpty(), pack["attribution"]?.jsonPrimitive?.content.orEmpty(), images)
}

/** The packs of a personal image library object. */
fun JsonObject.toPersonal(): List<ImagePack> =
    (this["packs"] as? JsonObject).orEmpty().map { (id, pack) -> parse(id, pack.toString()) }

/** Whether this is a content URI of the media repository: mxc://server/media. */
fun String.isPackMxc(): Boolean = PACK_MXC.matches(this)

/** The SHA-256 of this text's UTF-8 bytes, in hex. */
fun String.fingerprint(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
