// Stand-in for the chat SDK's native Client (uniffi bindings), which can't be had here: a session
// over an account of the stand-in homeserver (Homeserver.kt), as AuthenticationService signs it in
// or restores it (its account data, profile and joined rooms are the server's), or, built by its
// public constructor, a session of its own kept in memory. Whether recovery is set up is the
// account's; the recovery key is the client's. Only the members that the app's code calls.
package org.gallarel.rustcomponents.sdk

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

class Client(
    private val userId: String,
    private val deviceId: String,
    displayName: String? = null,
    avatarUrl: String? = null,
    private val slidingSyncVersion: SlidingSyncVersion = SlidingSyncVersion.NATIVE,
    private val serverSlidingSyncVersions: List<SlidingSyncVersion> = listOf(SlidingSyncVersion.NATIVE),
) {
    private var account = Homeserver.Account(userId, displayName = displayName, avatarUrl = avatarUrl)
    private var session: Session? = null
    private val rooms = ConcurrentHashMap<String, Room>()
    private val encryption = Encryption { account }

    /** The session that the server issued for [account]. */
    internal constructor(account: Homeserver.Account, session: Session) : this(account.userId, session.deviceId) {
        this.account = account
        this.session = session
    }

    fun userId(): String = userId

    fun deviceId(): String = deviceId

    fun displayName(): String? = account.displayName

    fun avatarUrl(): String? = account.avatarUrl

    /** The tokens and ids to restore this session with; only a session that the server issued has them. */
    fun session(): Session = session ?: throw ClientException.Generic("The client is not signed in to a homeserver")

    fun slidingSyncVersion(): SlidingSyncVersion = slidingSyncVersion

    /** The sliding sync versions that the session's server offers. */
    fun availableSlidingSyncVersions(): List<SlidingSyncVersion> = serverSlidingSyncVersions

    fun encryption(): Encryption = encryption

    /** The account management page of the session's server, from its auth metadata; the app asks with no [action]. */
    fun accountUrl(action: String?): String? = session?.let { Homeserver.accountManagementUri() }

    fun accountData(eventType: String): String? = account.accountData[eventType]

    fun setAccountData(eventType: String, content: String) {
        account.accountData[eventType] = content
    }

    /** Keeps the bytes on the server and returns their content URI, derived from the content as a server does. */
    fun uploadMedia(mimeType: String, data: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }
        val uri = "mxc://${userId.substringAfter(':')}/$digest"
        Homeserver.media[uri] = data
        return uri
    }

    fun getMediaContent(uri: String): ByteArray = Homeserver.media[uri] ?: error("Unknown media $uri")

    /** The rooms and spaces that the session has joined. */
    fun rooms(): List<Room> = session?.let { Homeserver.joinedRooms(userId) }.orEmpty().map { state -> rooms.getOrPut(state.id) { Room(state, this) } }

    /** The user's devices, as the server lists them: each one's id and whether it is verified. */
    fun devices(): Map<String, Boolean> = session?.let { Homeserver.devices(userId) }.orEmpty()

    /** Sets the pusher on the server, in place of the user's pusher with the same identifiers. */
    fun setPusher(identifiers: PusherIdentifiers, kind: PusherKind, appDisplayName: String, deviceDisplayName: String, profileTag: String?, lang: String) {
        if (session == null) throw ClientException.Generic("The client is not signed in to a homeserver")
        Homeserver.setPusher(Homeserver.Pusher(userId, identifiers, kind, appDisplayName, deviceDisplayName, profileTag, lang))
    }

    fun getRoom(roomId: String): Room? = rooms[roomId]
        ?: session?.let { Homeserver.joinedRoom(roomId, userId) }?.let { state -> rooms.getOrPut(roomId) { Room(state, this) } }
}

enum class SlidingSyncVersion {
    NONE,
    NATIVE,
}
