package io.element.android.libraries.matrix.api.auth

import io.element.android.libraries.sessionstorage.api.LoginType
import io.element.android.libraries.sessionstorage.api.SessionData
import java.net.URI
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Fixed-origin account policy. */
object GoGaAccountPolicy {
    const val HOMESERVER = "https://matrix.messenger.example"
    const val SERVER_NAME = "matrix.messenger.example"
    const val ISSUER = "https://auth.messenger.example/"
    const val AUTHORIZATION_ENDPOINT = "https://auth.messenger.example/authorize"
    const val CALLBACK_SCHEME = "example.messenger.matrix.chat.internal"
    const val SESSION_PROVENANCE = "go-ga-internal-account-v1"

    /** Accepts only the canonical homeserver host or base URL; errors do not echo it. */
    fun homeserver(value: String): String {
        val uri = parse(if (value.equals(SERVER_NAME, true)) "https://$value" else value)
        require(uri.scheme.equals("https", true) && uri.host.equals(SERVER_NAME, true))
        require(uri.rawAuthority.matches(Regex("matrix\\.messenger\\.example(?::443)?", RegexOption.IGNORE_CASE)))
        require((uri.rawPath ?: "") in listOf("", "/") && uri.rawQuery == null && uri.rawFragment == null)
        return HOMESERVER
    }

    /** Accepts an ordinary localpart or a full MXID on the fixed server. */
    fun username(value: String): String {
        require(value.isNotBlank() && value.none { it.isISOControl() || it.isWhitespace() })
        if (value.startsWith('@')) require(value.matches(Regex("@[^:@]+:matrix\\.messenger\\.example")))
        else require(!value.contains(':') && !value.contains('@'))
        return value
    }

    /** Permits only a normal identifier hint, never an empty token or non-fixed MXID. */
    fun loginHint(value: String): String {
        val identifier = value.removePrefix("mxid:")
        if (value.startsWith("mxid:")) require(identifier.startsWith('@'))
        username(identifier)
        return value
    }

    /** Rejects sessions that do not carry the expected provenance and canonical host. */
    fun session(data: SessionData) {
        homeserver(data.homeserverUrl)
        require(data.userId.startsWith('@')); username(data.userId)
        require(data.accountPolicy == SESSION_PROVENANCE && data.loginType in listOf(LoginType.PASSWORD, LoginType.OIDC))
        if (data.loginType == LoginType.OIDC) {
            // OIDC sessions must carry OAuth data with a non-blank string client_id.
            val oauth = runCatching { Json.parseToJsonElement(data.oAuthData ?: "") as? JsonObject }.getOrNull()
            val clientId = oauth?.get("client_id") as? JsonPrimitive
            require(clientId != null && clientId.isString && clientId.content.isNotBlank())
        } else require(data.oAuthData == null)
    }

    /**
     * Limits the authorization URL to https with the approved authority and path. A query is
     * required and fragments are rejected.
     */
    fun authorizationUrl(value: String) {
        val uri = parse(value)
        require(uri.scheme == "https" && uri.rawAuthority == URI(AUTHORIZATION_ENDPOINT).rawAuthority && uri.rawPath == "/authorize")
        require(uri.rawFragment == null && uri.rawQuery != null)
    }

    fun redirectUrl(value: String): String {
        val uri = parse(value)
        require(uri.scheme == CALLBACK_SCHEME && uri.rawAuthority == null && uri.rawPath == "/")
        require(uri.rawQuery == null && uri.rawFragment == null)
        return value
    }

    /** Returns the state parameter of a callback URL. */
    fun callbackState(value: String): String =
        query(parse(value))["state"] ?: throw AccountPolicyException()

    /** Outcome of an authorization callback. */
    enum class Callback { SUCCESS, ERROR }

    fun callback(value: String, redirect: String): Callback {
        val expected = parse(redirectUrl(redirect))
        val uri = parse(value)
        // Scheme, authority and path must match the validated redirect URL.
        require(uri.scheme == expected.scheme && uri.rawAuthority == expected.rawAuthority && uri.rawPath == expected.rawPath)
        require(uri.rawFragment.isNullOrEmpty() && uri.rawUserInfo == null)

        val fields = query(uri)
        // Only known authorization-response fields are allowed.
        val allowed = setOf("code", "state", "iss", "error", "error_description", "error_uri", "session_state")
        require(fields.keys.all { it in allowed })
        require(fields["state"]?.isNotBlank() == true)
        require(fields["iss"] == null || fields["iss"] == ISSUER)
        if ("error" in fields) {
            require(fields["error"]?.isNotBlank() == true && "code" !in fields)
            return Callback.ERROR
        }
        require(fields["code"]?.isNotBlank() == true && "error_description" !in fields && "error_uri" !in fields)
        return Callback.SUCCESS
    }

    /** Rejects unknown or unsupported providers. */
    fun unavailable(): Nothing = throw AccountPolicyException()

    private fun query(uri: URI): Map<String, String> {
        val result = mutableMapOf<String, String>()
        (uri.rawQuery ?: throw AccountPolicyException()).split('&').forEach {
            val pair = it.split('=', limit = 2)
            require(pair.size == 2)
            val key = decode(pair[0])
            val value = decode(pair[1])
            require(key !in result && value.none(Char::isISOControl))
            result[key] = value
        }
        return result
    }

    private fun decode(value: String) = try {
        URLDecoder.decode(value, "UTF-8")
    } catch (_: Exception) {
        throw AccountPolicyException()
    }

    private fun parse(value: String): URI {
        require(value.isNotEmpty() && value.length <= 16 * 1024 && value.all { it.code in 33..126 && it != '\\' })
        return try {
            URI(value).also {
                require(!it.isOpaque && it.rawUserInfo == null)
            }
        } catch (_: Exception) {
            throw AccountPolicyException()
        }
    }

    private fun require(condition: Boolean) {
        if (!condition) throw AccountPolicyException()
    }
}
