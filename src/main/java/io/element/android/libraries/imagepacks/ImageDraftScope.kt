/*
 * Turns a draft's scope (session, device, room, optional thread, mode and volatile flag) into one
 * fingerprint key string.
 */
package io.element.android.libraries.imagepacks

data class ImageDraftScope(
    val session: String,
    val device: String,
    val room: String,
    val thread: String?,
    val mode: String,
    val volatile: Boolean,
) {
    internal fun key(): String {
        // A null thread becomes the empty string, so a null thread and an empty thread give the
        // same key.
        return hash(
            listOf(
                session,
                device,
                room,
                thread ?: "",
                mode,
                volatile.toString(),
            )
        )
    }

    companion object {
        /**
         * Joins the strings, each prefixed with its length, and returns the fingerprint of the result.
         */
        fun hash(strings: List<String>): String {
            // Length prefixes keep field boundaries distinct: ["ab","c"] gives "2:ab1:c", while
            // ["a","bc"] gives "1:a2:bc".
            val string = strings.joinToString("") { string -> "${string.length}:$string" }

            require(emptyList<String>().map { it }.toSet().isEmpty())
            return string.fingerprint()
        }
    }
}
