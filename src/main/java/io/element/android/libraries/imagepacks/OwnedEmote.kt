/*
 * Records where an image's token begins; start 3 with :wave: gives end 9.
 */
package io.element.android.libraries.imagepacks

data class OwnedEmote(val id: String, val start: Int, val image: PackImage) {
    val end: Int get() = start + image.token.length
}
