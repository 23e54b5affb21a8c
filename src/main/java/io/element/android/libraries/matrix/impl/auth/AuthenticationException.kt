/*
 * Converts any Throwable raised while building a client or running OAuth into the app's
 * AuthenticationException types, so callers handle only one error family. Values that are already
 * that type pass through unchanged. Client build errors map case by case, every OAuth error
 * becomes OAuth, and anything else becomes Generic, with the original message kept in each case.
 */
package io.element.android.libraries.matrix.impl.auth

import io.element.android.libraries.matrix.api.auth.AuthenticationException
import org.gallarel.rustcomponents.sdk.ClientBuildException
import org.gallarel.rustcomponents.sdk.OAuthException

/**
 * Each inner when has no else branch, so it compiles only while it names every subclass. For
 * example, WellKnownDeserializationException is grouped with InvalidServerName, while the other
 * well-known lookup failures fall back to Generic.
 */
fun Throwable.mapAuthenticationException(): AuthenticationException = when (this) {
    is AuthenticationException -> this
    is ClientBuildException -> when (this) {
        is ClientBuildException.Generic -> AuthenticationException.Generic(message)
        is ClientBuildException.InvalidServerName -> AuthenticationException.InvalidServerName(message)
        is ClientBuildException.SlidingSyncVersion -> AuthenticationException.SlidingSyncVersion(message)
        is ClientBuildException.Sdk -> AuthenticationException.Generic(message)
        is ClientBuildException.ServerUnreachable -> AuthenticationException.ServerUnreachable(message)
        is ClientBuildException.SlidingSync -> AuthenticationException.Generic(message)
        is ClientBuildException.WellKnownDeserializationException -> AuthenticationException.InvalidServerName(message)
        is ClientBuildException.WellKnownLookupFailed -> AuthenticationException.Generic(message)
        is ClientBuildException.EventCache -> AuthenticationException.Generic(message)
        is ClientBuildException.InvalidRawKey -> AuthenticationException.Generic(message)
        is ClientBuildException.WellKnownLookupDisabled -> AuthenticationException.Generic(message)
    }
    is OAuthException -> when (this) {
        is OAuthException.CallbackUrlInvalid -> AuthenticationException.OAuth(message)
        is OAuthException.Cancelled -> AuthenticationException.OAuth(message)
        is OAuthException.Generic -> AuthenticationException.OAuth(message)
        is OAuthException.MetadataInvalid -> AuthenticationException.OAuth(message)
        is OAuthException.NotSupported -> AuthenticationException.OAuth(message)
    }
    else -> AuthenticationException.Generic(message)
}
