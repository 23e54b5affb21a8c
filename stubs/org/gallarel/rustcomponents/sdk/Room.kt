// Stand-in for the chat SDK's native Room (uniffi bindings): a joined room held in memory by the
// stand-in Client, with only the members that the app's code calls.
package org.gallarel.rustcomponents.sdk

class Room internal constructor(
    private val id: String,
    ownUserId: String,
    private val client: Client,
) {
    private val members = mutableListOf(ownUserId)
    private var avatarUrl: String? = null
    var isDestroyed = false
        private set

    fun id(): String = id

    fun avatarUrl(): String? = avatarUrl

    fun uploadAvatar(mimeType: String, data: ByteArray) {
        avatarUrl = client.uploadMedia(mimeType, data)
    }

    fun members(limit: Int): List<String> = synchronized(members) { members.take(limit) }

    fun destroy() {
        isDestroyed = true
    }
}
