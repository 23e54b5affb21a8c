// Stand-in for the chat SDK's native Room (uniffi bindings): the client's handle on a joined room,
// whose state (members, avatar, messages) the stand-in homeserver keeps, with only the members that
// the app's code calls.
package org.gallarel.rustcomponents.sdk

class Room internal constructor(
    private val state: Homeserver.RoomState,
    private val client: Client,
) {
    var isDestroyed = false
        private set

    fun id(): String = state.id

    fun displayName(): String? = state.name

    fun isSpace(): Boolean = state.type == "m.space"

    /** The rooms that this space holds. */
    fun spaceChildren(): List<String> = state.children

    fun avatarUrl(): String? = state.avatarUrl

    fun uploadAvatar(mimeType: String, data: ByteArray) {
        state.avatarUrl = client.uploadMedia(mimeType, data)
    }

    fun members(limit: Int): List<String> = synchronized(state.members) { state.members.take(limit) }

    fun destroy() {
        isDestroyed = true
    }
}
