/*
 * Drives sign-in against one chosen homeserver and restores stored sessions into clients.
 * setHomeserver has to run first: it sets the AuthenticationService that login and getOAuthUrl
 * use, and both fail with "No homeserver chosen" without it. OAuth takes two calls: getOAuthUrl
 * keeps the authorization data, and loginWithOAuth consumes it. Each successful sign-in is written
 * to the session store by save. Every public method runs through authenticate, so the work happens
 * on the IO dispatcher and returns a Result.
 */
package io.element.android.libraries.matrix.impl.auth

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.auth.GoGaAccountPolicy
import io.element.android.libraries.matrix.api.auth.GoGaAccountPolicy.Callback
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.matrix.impl.paths.SessionPathsFactory
import io.element.android.libraries.sessionstorage.api.LoginType
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import java.util.Date
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.AuthenticationService
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.OAuthAuthorizationData
import org.gallarel.rustcomponents.sdk.Session
import org.gallarel.rustcomponents.sdk.SlidingSyncVersion

/** Signs in to a homeserver and restores the stored sessions. */
class RustMatrixAuthenticationService(
    private val sessionPathsFactory: SessionPathsFactory,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val sessionStore: DatabaseSessionStore,
    private val rustMatrixClientFactory: RustMatrixClientFactory,
    private val oAuthConfigurationProvider: OAuthConfigurationProvider,
    private val featureFlagService: Any?,
    private val metadataPreflight: GoGaMetadataPreflight = DefaultGoGaMetadataPreflight(),
) {
    /**
     * Null until setHomeserver succeeds, then replaced by each later successful call.
     */
    private var service: AuthenticationService? = null
    /**
     * Set by getOAuthUrl and cleared only after a successful OAuth login; a new getOAuthUrl
     * overwrites it, so only the latest authorization can be completed.
     */
    private var pendingOAuthAuthorizationData: OAuthAuthorizationData? = null

    /** Chooses the homeserver to sign in to: only the policy's fixed one, and only while its auth metadata passes the preflight. */
    suspend fun setHomeserver(homeserver: String): Result<Unit> = authenticate {
        // The service is built from the URL that the policy returns, not from [homeserver]
        // directly.
        val url = GoGaAccountPolicy.homeserver(homeserver)
        // If this throws, the assignment below is skipped and any earlier service stays in place.
        metadataPreflight.check()
        service = AuthenticationService(url)
    }

    suspend fun login(username: String, password: String): Result<SessionId> = authenticate {
        // The username goes through the policy before it reaches the SDK.
        val client = service().login(GoGaAccountPolicy.username(username), password, null, null)
        // Persists the new session and returns its user id as the SessionId.
        save(client, LoginType.PASSWORD)
    }

    /** The authorization URL to open in the browser, for the user [loginHint] if given. */
    suspend fun getOAuthUrl(loginHint: String?): Result<String> = authenticate {
        // A null [loginHint] skips the policy and is passed on as null.
        val data = service().urlForOidc(oAuthConfigurationProvider.get(), loginHint?.let(GoGaAccountPolicy::loginHint))
        // The policy is applied before the data is stored, so a URL it rejects by throwing leaves
        // no pending authorization.
        GoGaAccountPolicy.authorizationUrl(data.loginUrl())
        pendingOAuthAuthorizationData = data
        data.loginUrl()
    }

    /** Signs in with the browser's redirect [callbackUrl] to the authorization opened last. */
    suspend fun loginWithOAuth(callbackUrl: String): Result<SessionId> = authenticate {
        // Fails early when getOAuthUrl has not run, or when its data was already used by a
        // successful login.
        val data = checkNotNull(pendingOAuthAuthorizationData) { "No authorization is pending" }
        // Any result other than SUCCESS throws IllegalStateException before the SDK is called, and
        // the pending data is kept.
        check(GoGaAccountPolicy.callback(callbackUrl, oAuthConfigurationProvider.get().redirectUri) == Callback.SUCCESS)
        val client = service().loginWithOidcCallback(data, callbackUrl)
        // Cleared only after the SDK accepts the callback, so a failed attempt can be retried with
        // the same authorization.
        pendingOAuthAuthorizationData = null
        save(client, LoginType.OIDC)
    }

    /** The client of the stored session [sessionId], when the policy accepts that session. */
    suspend fun restoreSession(sessionId: SessionId): Result<RustMatrixClient> = authenticate {
        // The store is looked up by the session id's string value, and a missing row becomes a
        // failed Result with this message.
        val data = checkNotNull(sessionStore.getSession(sessionId.value)) { "No session stored for $sessionId" }
        // The result is not used, so only an exception thrown by the policy stops the restore.
        GoGaAccountPolicy.session(data)
        // Restored sessions always use NATIVE sliding sync here.
        val session = Session(data.accessToken, data.refreshToken, data.userId, data.deviceId, data.homeserverUrl, data.oAuthData, SlidingSyncVersion.NATIVE)
        // Uses a fresh AuthenticationService for the stored homeserver; the service chosen by
        // setHomeserver is neither used nor changed.
        rustMatrixClientFactory.create(AuthenticationService(data.homeserverUrl).restoreSession(session))
    }

    private fun service() = checkNotNull(service) { "No homeserver chosen" }

    private suspend fun save(client: Client, loginType: LoginType): SessionId {
        val session = client.session()
        // Each sign-in gets a new pair of random folders, even for a user who is already stored.
        val (sessionPath, cachePath) = sessionPathsFactory.create()
        // oAuthData is kept only for OIDC logins, and position and lastUsageIndex both start at 0.
        sessionStore.addSession(
            SessionData(
                userId = session.userId,
                deviceId = session.deviceId,
                accessToken = session.accessToken,
                refreshToken = session.refreshToken,
                homeserverUrl = session.homeserverUrl,
                oAuthData = session.oidcData.takeIf { loginType == LoginType.OIDC },
                loginTimestamp = Date(),
                isTokenValid = true,
                loginType = loginType,
                passphrase = null,
                sessionPath = sessionPath.absolutePath,
                cachePath = cachePath.absolutePath,
                position = 0,
                lastUsageIndex = 0,
                userDisplayName = client.displayName(),
                userAvatarUrl = client.avatarUrl(),
                accountPolicy = GoGaAccountPolicy.SESSION_PROVENANCE,
            )
        )
        return UserId(session.userId)
    }

    /** Runs [block] off the main thread; its failures come back as the authentication exceptions the screens show. */
    private suspend fun <T> authenticate(block: suspend () -> T): Result<T> = withContext(coroutineDispatchers.io) {
        // runCatching captures the block's failure, and recoverCatching rethrows it mapped, so a
        // failed Result holds the mapped exception; an exception thrown during mapping is captured
        // the same way.
        runCatching { block() }.recoverCatching { throw it.mapAuthenticationException() }
    }
}
