package io.element.android.libraries.matrix.impl.roomdirectory

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** The session's public room directory. */
class RustRoomDirectoryService(private val client: RustMatrixClient)
