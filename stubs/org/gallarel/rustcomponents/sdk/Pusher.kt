// Stand-in for the chat SDK's pusher types (uniffi records), which can't be had here: what
// Client.setPusher sends to the homeserver. Only the members that the app's code calls.
package org.gallarel.rustcomponents.sdk

/** A pusher is named by its push key (for HTTP pushers the push endpoint) and its app id. */
data class PusherIdentifiers(val pushkey: String, val appId: String)

sealed class PusherKind {
    /** A pusher that the homeserver notifies through the push gateway at [HttpPusherData.url]. */
    data class Http(val data: HttpPusherData) : PusherKind()
}

data class HttpPusherData(val url: String, val defaultPayload: String?)
