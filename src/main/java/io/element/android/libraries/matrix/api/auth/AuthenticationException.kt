/*
 * A sealed exception hierarchy for sign-in failures. Each subclass only passes its nullable
 * message to Exception, so callers tell the cases apart by type, for example with a when.
 */
package io.element.android.libraries.matrix.api.auth

/** Why a sign-in failed, as the authentication service reports it. */
sealed class AuthenticationException(message: String?) : Exception(message) {
    class Generic(message: String?) : AuthenticationException(message)

    class InvalidServerName(message: String?) : AuthenticationException(message)

    class SlidingSyncVersion(message: String?) : AuthenticationException(message)

    class ServerUnreachable(message: String?) : AuthenticationException(message)

    class OAuth(message: String?) : AuthenticationException(message)
}
