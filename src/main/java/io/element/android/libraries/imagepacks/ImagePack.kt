/*
 * Holds a named image pack: its id, its attribution text and its images.
 */
package io.element.android.libraries.imagepacks

data class ImagePack(
    val id: String,
    val name: String,
    val attribution: String,
    val images: List<PackImage>,
)
