package io.element.android.libraries.matrix.impl.media

import java.io.File

/** A downloaded media file, kept in the app's cache. */
class RustMediaFile(val file: File) {
    fun path(): String = file.path
}
