// Stand-in for the chat SDK's native Client (uniffi bindings), which can't be had here: one
// signed-in session whose state (account data, media, joined rooms, recovery) is kept in memory,
// with only the members that the app's code calls.
package org.gallarel.rustcomponents.sdk

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

class Client(
    private val userId: String,
    private val deviceId: String,
    private val accountManagementUrl: String? = null,
    private val displayName: String? = null,
    private val avatarUrl: String? = null,
    private val slidingSyncVersion: SlidingSyncVersion = SlidingSyncVersion.NATIVE,
    private val serverSlidingSyncVersions: List<SlidingSyncVersion> = listOf(SlidingSyncVersion.NATIVE),
) {
    private val accountData = ConcurrentHashMap<String, String>()
    private val media = ConcurrentHashMap<String, ByteArray>()
    private val rooms = ConcurrentHashMap<String, Room>()
    private val encryption = Encryption()

    fun userId(): String = userId

    fun deviceId(): String = deviceId

    fun displayName(): String? = displayName

    fun avatarUrl(): String? = avatarUrl

    fun slidingSyncVersion(): SlidingSyncVersion = slidingSyncVersion

    /** The sliding sync versions that the session's server offers. */
    fun availableSlidingSyncVersions(): List<SlidingSyncVersion> = serverSlidingSyncVersions

    fun encryption(): Encryption = encryption

    fun accountUrl(action: String?): String? = accountManagementUrl

    fun accountData(eventType: String): String? = accountData[eventType]

    fun setAccountData(eventType: String, content: String) {
        accountData[eventType] = content
    }

    /** Keeps the bytes and returns their content URI, derived from the content as a server does. */
    fun uploadMedia(mimeType: String, data: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }
        val uri = "mxc://${userId.substringAfter(':')}/$digest"
        media[uri] = data
        return uri
    }

    fun getMediaContent(uri: String): ByteArray = media[uri] ?: error("Unknown media $uri")

    fun joinRoomById(roomId: String): Room = rooms.getOrPut(roomId) { Room(roomId, userId, this) }

    fun getRoom(roomId: String): Room? = rooms[roomId]
}

enum class SlidingSyncVersion {
    NONE,
    NATIVE,
}
