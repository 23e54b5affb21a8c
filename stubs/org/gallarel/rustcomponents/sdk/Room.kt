// Stand-in for the chat SDK's native Room (uniffi bindings): the client's handle on a joined room,
// whose state (members, avatar, messages) the stand-in homeserver keeps; it sends messages and tells
// of new ones, and keeps the room's composer draft as the client does. Only the members that the
// app's code calls.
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

    /** The room's messages, oldest first. */
    fun messages(): List<TimelineEvent> = synchronized(state.messages) { state.messages.map { TimelineEvent(it.eventId, it.sender, it.body, it.html, it.timestamp) } }

    /** Calls [listener] with the room's messages now and after each change, until the handle is closed. */
    fun subscribeToMessages(listener: (List<TimelineEvent>) -> Unit): AutoCloseable {
        val onChange = { listener(messages()) }
        state.listeners += onChange
        onChange()
        return AutoCloseable { state.listeners -= onChange }
    }

    /** Sends a message from the session's user, with its HTML form if given. */
    fun sendMessage(body: String, formattedBody: String?) {
        synchronized(state.messages) { state.messages += Homeserver.Message(client.userId(), body, System.currentTimeMillis(), formattedBody) }
        state.listeners.forEach { it() }
    }

    /** The composer draft that the client keeps for this room, if any. */
    @Volatile
    var composerDraft: String? = null

    fun destroy() {
        isDestroyed = true
    }
}

/** A message of a room's timeline. */
class TimelineEvent(val eventId: String, val sender: String, val body: String, val formattedBody: String?, val timestamp: Long)
