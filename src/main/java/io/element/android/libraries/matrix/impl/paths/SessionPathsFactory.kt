package io.element.android.libraries.matrix.impl.paths

import java.io.File

/** Makes the data and cache folders of a session under the app's base and cache folders. */
class SessionPathsFactory(
    private val baseDirectory: File,
    private val cacheDirectory: File,
)
