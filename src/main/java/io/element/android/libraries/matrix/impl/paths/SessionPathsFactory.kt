package io.element.android.libraries.matrix.impl.paths

import java.io.File
import java.util.UUID

/** Makes the data and cache folders of a session under the app's base and cache folders. */
class SessionPathsFactory(
    private val baseDirectory: File,
    private val cacheDirectory: File,
) {
    /** A new pair of folders (data, cache) for a session; each sign-in gets its own. */
    fun create(): Pair<File, File> {
        val name = UUID.randomUUID().toString()
        return File(baseDirectory, name) to File(cacheDirectory, name)
    }
}
