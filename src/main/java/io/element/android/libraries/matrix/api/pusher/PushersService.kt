package io.element.android.libraries.matrix.api.pusher

/** The session's pushers on the homeserver. */
interface PushersService {
    suspend fun setHttpPusher(setHttpPusherData: SetHttpPusherData): Result<Unit>
}

/** An HTTP pusher: the homeserver sends the session's notifications for [pushKey] to the push gateway at [url]. */
data class SetHttpPusherData(
    val pushKey: String,
    val appId: String,
    val url: String,
    val defaultPayload: String,
    val appDisplayName: String,
    val deviceDisplayName: String,
    val profileTag: String?,
    val lang: String,
)
