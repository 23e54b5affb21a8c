// Stand-in for the chat SDK's AuthenticationService (uniffi bindings) and its sign-in types:
// password and OAuth (OIDC, authorization code with PKCE) sign-in and session restore against the
// stand-in homeserver (Homeserver.kt), with only the members that the app's code calls.
package org.gallarel.rustcomponents.sdk

import java.net.URI

class AuthenticationService(homeserverUrl: String) {
    init {
        val host = if ("://" in homeserverUrl) runCatching { URI(homeserverUrl).host }.getOrNull() else homeserverUrl
        if (!Homeserver.SERVER_NAME.equals(host, ignoreCase = true)) {
            throw ClientBuildException.InvalidServerName("No homeserver is served at $homeserverUrl")
        }
    }

    /** Signs in with a localpart or a full user id and the account's password. */
    fun login(username: String, password: String, initialDeviceName: String?, deviceId: String?): Client =
        Homeserver.passwordLogin(username, password, initialDeviceName, deviceId)

    /** Registers the app as an OAuth client and builds the authorization request, with a fresh state and PKCE challenge. */
    fun urlForOidc(oidcConfiguration: OidcConfiguration, loginHint: String?): OAuthAuthorizationData {
        val clientId = Homeserver.registerClient(oidcConfiguration.redirectUri, oidcConfiguration.clientName)
        return OAuthAuthorizationData(clientId, oidcConfiguration.redirectUri, Homeserver.token(), Homeserver.token(), loginHint)
    }

    /** Completes the authorization that [authorizationData] started, with the redirect the browser returned. */
    fun loginWithOidcCallback(authorizationData: OAuthAuthorizationData, callbackUrl: String): Client {
        val query = Homeserver.query(callbackUrl)
        if (callbackUrl.substringBefore('?') != authorizationData.redirectUri || query["state"] != authorizationData.state) {
            throw OAuthException.CallbackUrlInvalid("The callback does not answer this authorization request")
        }
        when (val error = query["error"]) {
            null -> Unit
            "access_denied" -> throw OAuthException.Cancelled("The user refused the authorization")
            else -> throw OAuthException.Generic(error)
        }
        val code = query["code"] ?: throw OAuthException.CallbackUrlInvalid("The callback carries no code")
        return Homeserver.redeem(code, authorizationData.clientId, authorizationData.redirectUri, authorizationData.codeVerifier)
    }

    fun restoreSession(session: Session): Client = Homeserver.restore(session)
}

class OAuthAuthorizationData internal constructor(
    internal val clientId: String,
    internal val redirectUri: String,
    internal val state: String,
    internal val codeVerifier: String,
    private val loginHint: String?,
) {
    fun loginUrl(): String = "${Homeserver.ISSUER}authorize?response_type=code" +
        "&client_id=${Homeserver.encode(clientId)}&redirect_uri=${Homeserver.encode(redirectUri)}&state=${Homeserver.encode(state)}" +
        "&code_challenge=${Homeserver.codeChallenge(codeVerifier)}&code_challenge_method=S256" +
        loginHint?.let { "&login_hint=${Homeserver.encode(it)}" }.orEmpty()
}

data class OidcConfiguration(
    val clientName: String?,
    val redirectUri: String,
    val clientUri: String,
    val logoUri: String?,
    val tosUri: String?,
    val policyUri: String?,
    val staticRegistrations: Map<String, String>,
)

data class Session(
    val accessToken: String,
    val refreshToken: String?,
    val userId: String,
    val deviceId: String,
    val homeserverUrl: String,
    val oidcData: String?,
    val slidingSyncVersion: SlidingSyncVersion,
)
