package io.element.android.libraries.push.api

import io.element.android.libraries.matrix.api.MatrixClient

/** Push notifications for the sessions. */
interface PushService {
    /** Registers the session's pusher with the push provider the user chose, if any. */
    suspend fun registerPusherIfConfigured(matrixClient: MatrixClient)
}
