/*
 * Wraps the SDK's Client for one signed-in session and exposes it through the app's MatrixClient
 * interface. The session id, device id and encryption service are read once when the object is
 * built. Most other methods call the client on each use and turn its exceptions into failed
 * Results with runCatching. A private extension maps the SDK's sliding sync versions to the app's
 * values, with NONE becoming null. Pushers, uploads and image packs get a new wrapper around the
 * same client on every call, while the media loader is made once, lazily.
 */
package io.element.android.libraries.matrix.impl

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.sync.SlidingSyncVersion
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.api.verification.OwnDeviceTrust
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.imagepack.RustImagePacks
import io.element.android.libraries.matrix.impl.media.RustMediaLoader
import io.element.android.libraries.matrix.impl.media.RustMediaUploadHandler
import io.element.android.libraries.matrix.impl.pushers.RustPushersService
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.SlidingSyncVersion as RustSlidingSyncVersion
import java.io.File

/** The app's client for one signed-in session, over the chat SDK's client. */
class RustMatrixClient(internal val client: Client) : MatrixClient {
    /**
     * Read once at construction from the client's user id; rooms and profiles made here all carry
     * this same value.
     */
    override val sessionId = UserId(client.userId())
    /**
     * Cached once; ownDeviceTrust marks a device as current only when its id equals this value.
     */
    val deviceId: String = client.deviceId()
    /**
     * Built eagerly, so the encryption service registers its recovery state listener as soon as
     * this client exists.
     */
    val encryptionService = RustEncryptionService(client.encryption())

    /** Lives as long as the session: the session's services run in it. */
    val sessionCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Throws IllegalArgumentException instead of returning a failed Result when the client has no
     * room for this id; each call builds a new JoinedRustRoom.
     */
    override suspend fun getJoinedRoom(roomId: RoomId): JoinedRustRoom =
        JoinedRustRoom(sessionId, requireNotNull(client.getRoom(roomId.value)) { "Room not joined" })

    /**
     * Name and avatar are each read from the client and may be null; an exception from either call
     * becomes a failed Result.
     */
    override suspend fun getCurrentUserProfile(): Result<MatrixUser> = runCatching {
        MatrixUser(sessionId, client.displayName(), client.avatarUrl())
    }

    /**
     * Versions that map to null (NONE) are dropped, so a server that offers only NONE gives an
     * empty list, which is still a success.
     */
    override suspend fun availableSlidingSyncVersions(): Result<List<SlidingSyncVersion>> = runCatching {
        client.availableSlidingSyncVersions().mapNotNull { it.map() }
    }

    /**
     * Unlike the list above, NONE is a failure here: map returns null and requireNotNull turns it
     * into a failed Result carrying this message.
     */
    override suspend fun currentSlidingSyncVersion(): Result<SlidingSyncVersion> = runCatching {
        requireNotNull(client.slidingSyncVersion().map()) { "The session does not use sliding sync" }
    }

    /**
     * A new service on each call, sharing this client.
     */
    override fun pushersService() = RustPushersService(client)

    /**
     * NONE maps to null so callers can drop or reject it, and NATIVE maps to Native; as an
     * expression, the when must cover every SDK value.
     */
    private fun RustSlidingSyncVersion.map() = when (this) {
        RustSlidingSyncVersion.NONE -> null
        RustSlidingSyncVersion.NATIVE -> SlidingSyncVersion.Native
    }

    /** The user's devices, this one marked, with whether each is verified. */
    fun ownDeviceTrust(): List<OwnDeviceTrust> = client.devices().map { (id, verified) -> OwnDeviceTrust(isCurrent = id == deviceId, isVerified = verified) }

    /** The account management page for [action], or null when the server has none. */
    suspend fun getAccountManagementUrl(action: String?): Result<String?> = runCatching { client.accountUrl(action) }

    /**
     * The raw content string stored for [type], which may be null; an exception from the client
     * becomes a failed Result.
     */
    suspend fun getAccountData(type: String): Result<String?> = runCatching { client.accountData(type) }

    /**
     * Stores [content] under [type] exactly as given; RustImagePacks writes its own type through
     * the same client call.
     */
    suspend fun setAccountData(type: String, content: String): Result<Unit> = runCatching { client.setAccountData(type, content) }

    fun mediaUploadHandler() = RustMediaUploadHandler(client)

    /**
     * Each call returns a new RustImagePacks, but its transactions lock on the shared client, so
     * separate instances still run one at a time.
     */
    fun imagePack() = RustImagePacks(client)

    /** Loads the session's media into the app's cache folder (the platform's temporary directory). */
    val matrixMediaLoader by lazy { RustMediaLoader(File(System.getProperty("java.io.tmpdir"), "media"), client) }
}
