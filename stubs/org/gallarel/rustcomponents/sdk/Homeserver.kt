// Stand-in for the homeserver matrix.messenger.example and its authorization server
// auth.messenger.example, which the chat SDK talks to: their state kept in memory (accounts,
// devices and their access tokens and pushers, rooms and spaces with members and messages, media, OAuth
// clients and authorization codes), seeded from stubs/homeserver-seed.json, and the auth metadata that
// stubs/server serves (its account management page). The SDK stand-in's
// AuthenticationService and Client read and change it; a host that plays the browser calls
// authorize or refuse; tests and the launcher call reset.
package org.gallarel.rustcomponents.sdk

import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object Homeserver {
    const val SERVER_NAME = "matrix.messenger.example"
    const val URL = "https://$SERVER_NAME"
    const val ISSUER = "https://auth.messenger.example/"
    private const val AUTHORIZATION_ENDPOINT = "${ISSUER}authorize"
    private val seedFile = File("stubs/homeserver-seed.json")
    private val authMetadataFile = File("stubs/server/files/_matrix/client/v1/auth_metadata")
    private val random = SecureRandom()

    @Serializable
    internal class Account(
        @SerialName("user_id") val userId: String,
        val password: String? = null,
        @SerialName("display_name") val displayName: String? = null,
        @SerialName("avatar_url") val avatarUrl: String? = null,
        /** The account data that the seed gives the account, by type. */
        @SerialName("account_data") private val seedAccountData: Map<String, JsonObject> = emptyMap(),
    ) {
        @Transient
        val accountData = ConcurrentHashMap(seedAccountData.mapValues { it.value.toString() })
    }

    @Serializable
    internal class RoomState(
        @SerialName("room_id") val id: String,
        val name: String? = null,
        /** "m.space" for a space, whose children are the rooms it holds. */
        val type: String? = null,
        val children: List<String> = emptyList(),
        val members: MutableList<String> = mutableListOf(),
        val messages: MutableList<Message> = mutableListOf(),
        @SerialName("avatar_url") var avatarUrl: String? = null,
    ) {
        /** Called after each message that the room receives. */
        @Transient
        val listeners = CopyOnWriteArrayList<() -> Unit>()
    }

    @Serializable
    internal class Message(
        val sender: String,
        val body: String,
        val timestamp: Long,
        /** The message's HTML form, if it has one. */
        val html: String? = null,
        @SerialName("event_id") val eventId: String = "\$" + token(),
    )

    @Serializable
    private class Seed(val accounts: List<Account>, val rooms: List<RoomState>)

    private class Device(val userId: String, val deviceId: String, val name: String?, val refreshToken: String?, val clientId: String?) {
        val verified = false
    }

    /** A pusher that a device of [userId] set. */
    class Pusher(
        val userId: String,
        val identifiers: PusherIdentifiers,
        val kind: PusherKind,
        val appDisplayName: String,
        val deviceDisplayName: String,
        val profileTag: String?,
        val lang: String,
    )

    private class OAuthClient(val redirectUri: String, val name: String?)

    private class Grant(val userId: String, val clientId: String, val redirectUri: String, val codeChallenge: String)

    private class AuthorizationRequest(val clientId: String, val redirectUri: String, val state: String, val codeChallenge: String) {
        fun redirect(result: String) = "$redirectUri?$result&state=${encode(state)}"
    }

    private val accounts = mutableMapOf<String, Account>()
    private val rooms = mutableMapOf<String, RoomState>()
    private val devices = mutableMapOf<String, Device>() // by access token
    private val clients = mutableMapOf<String, OAuthClient>() // by client id
    private val grants = mutableMapOf<String, Grant>() // by authorization code
    internal val media = ConcurrentHashMap<String, ByteArray>()
    private val pushers = mutableListOf<Pusher>()

    init {
        reset()
    }

    /** Forgets what was signed in and sent since, and starts again from the seed file. */
    @Synchronized
    fun reset() {
        val seed = Json.decodeFromString<Seed>(seedFile.readText())
        listOf(accounts, rooms, devices, clients, grants, media).forEach { it.clear() }
        pushers.clear()
        seed.accounts.associateByTo(accounts) { it.userId }
        seed.rooms.associateByTo(rooms) { it.id }
    }

    /**
     * The authorization page as the browser shows it for [authorizationUrl], with [username] and
     * [password] entered: the redirect that it answers, with a one-time code, or with
     * error=access_denied for wrong credentials. Throws for a request that names an unknown
     * client, another redirect URI, or lacks its state or S256 challenge (the page shows an error).
     */
    @Synchronized
    fun authorize(authorizationUrl: String, username: String, password: String): String {
        val request = authorizationRequest(authorizationUrl)
        val account = account(username, password) ?: return request.redirect("error=access_denied")
        val code = token()
        grants[code] = Grant(account.userId, request.clientId, request.redirectUri, request.codeChallenge)
        return request.redirect("code=$code")
    }

    /** The redirect that the authorization page answers when the user refuses. */
    @Synchronized
    fun refuse(authorizationUrl: String): String = authorizationRequest(authorizationUrl).redirect("error=access_denied")

    @Synchronized
    internal fun passwordLogin(username: String, password: String, deviceName: String?, deviceId: String?): Client {
        val account = account(username, password) ?: throw ClientException.Generic("M_FORBIDDEN: Invalid username or password")
        return signIn(account, deviceId, deviceName, clientId = null)
    }

    /** Dynamic client registration: a new client id for the redirect URI. */
    @Synchronized
    internal fun registerClient(redirectUri: String, name: String?): String = token().also { clients[it] = OAuthClient(redirectUri, name) }

    /** The token endpoint: redeems an authorization code once, for the client that it was issued to. */
    @Synchronized
    internal fun redeem(code: String, clientId: String, redirectUri: String, codeVerifier: String): Client {
        val grant = grants.remove(code)
        if (grant == null || grant.clientId != clientId || grant.redirectUri != redirectUri || grant.codeChallenge != codeChallenge(codeVerifier)) {
            throw OAuthException.Generic("invalid_grant")
        }
        return signIn(accounts.getValue(grant.userId), null, clients[clientId]?.name, clientId)
    }

    @Synchronized
    internal fun restore(session: Session): Client {
        val device = devices[session.accessToken]
            ?.takeIf { it.userId == session.userId && it.deviceId == session.deviceId && session.homeserverUrl.trimEnd('/') == URL }
            ?: throw ClientException.Generic("M_UNKNOWN_TOKEN: Unknown access token")
        return Client(accounts.getValue(device.userId), session(session.accessToken, device))
    }

    /** The account management page that the server's auth metadata names (its account_management_uri), if any. */
    internal fun accountManagementUri(): String? =
        (Json.parseToJsonElement(authMetadataFile.readText()).jsonObject["account_management_uri"] as? JsonPrimitive)?.content

    /** The rooms and spaces that [userId] has joined, in the server's order. */
    @Synchronized
    internal fun joinedRooms(userId: String): List<RoomState> = rooms.values.filter { userId in it.members }

    /** Whether each device of [userId] is verified; a device signed in here is not until the user confirms it. */
    @Synchronized
    internal fun devices(userId: String): Map<String, Boolean> =
        devices.values.filter { it.userId == userId }.associate { it.deviceId to it.verified }

    /** The pushers that the users' devices set. */
    @Synchronized
    fun pushers(): List<Pusher> = pushers.toList()

    @Synchronized
    internal fun setPusher(pusher: Pusher) {
        pushers.removeIf { it.userId == pusher.userId && it.identifiers == pusher.identifiers }
        pushers += pusher
    }

    /** A room that [userId] has joined, or null. */
    @Synchronized
    internal fun joinedRoom(roomId: String, userId: String): RoomState? = rooms[roomId]?.takeIf { userId in it.members }

    internal fun codeChallenge(codeVerifier: String): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()))

    internal fun token(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also(random::nextBytes))

    internal fun encode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8)

    internal fun query(url: String): Map<String, String> = url.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8) }

    /** The account that [username] (a localpart or a full user id) names, if [password] is its password. */
    private fun account(username: String, password: String): Account? =
        accounts[if (username.startsWith('@')) username else "@$username:$SERVER_NAME"]?.takeIf { it.password != null && it.password == password }

    private fun signIn(account: Account, deviceId: String?, deviceName: String?, clientId: String?): Client {
        val id = deviceId ?: (1..10).map { 'A' + random.nextInt(26) }.joinToString("")
        devices.values.removeIf { it.userId == account.userId && it.deviceId == id }
        val device = Device(account.userId, id, deviceName, clientId?.let { token() }, clientId)
        val accessToken = token()
        devices[accessToken] = device
        return Client(account, session(accessToken, device))
    }

    private fun session(accessToken: String, device: Device) = Session(
        accessToken = accessToken,
        refreshToken = device.refreshToken,
        userId = device.userId,
        deviceId = device.deviceId,
        homeserverUrl = URL,
        oidcData = device.clientId?.let { buildJsonObject { put("client_id", it); put("issuer", ISSUER) }.toString() },
        slidingSyncVersion = SlidingSyncVersion.NATIVE,
    )

    private fun authorizationRequest(url: String): AuthorizationRequest {
        require(url.substringBefore('?') == AUTHORIZATION_ENDPOINT) { "Not the authorization endpoint: $url" }
        val query = query(url)
        val clientId = query["client_id"].orEmpty()
        val client = requireNotNull(clients[clientId]) { "Unknown client \"$clientId\"" }
        require(query["redirect_uri"] == client.redirectUri) { "The redirect URI is not the client's" }
        require(query["response_type"] == "code" && query["code_challenge_method"] == "S256") { "Only the code flow with an S256 challenge is served" }
        val state = query["state"]
        val challenge = query["code_challenge"]
        require(!state.isNullOrBlank() && !challenge.isNullOrBlank()) { "The request lacks its state or code challenge" }
        return AuthorizationRequest(clientId, client.redirectUri, state, challenge)
    }
}
