package io.element.android.features.joinroom.impl.di

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** The session's account data, read and written by type. */
class DefaultKnockRoom(private val client: RustMatrixClient) {
    suspend fun read(type: String): Result<String?> = client.getAccountData(type)

    suspend fun write(type: String, content: String): Result<Unit> = client.setAccountData(type, content)
}
