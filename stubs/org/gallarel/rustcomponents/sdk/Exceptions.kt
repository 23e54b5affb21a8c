// Stand-in for the chat SDK's error types (uniffi bindings): the failures of building a client,
// of OAuth sign-in and of a client call, each carrying the SDK's message.
package org.gallarel.rustcomponents.sdk

sealed class ClientBuildException(message: String?) : Exception(message) {
    class Generic(message: String?) : ClientBuildException(message)
    class InvalidServerName(message: String?) : ClientBuildException(message)
    class SlidingSyncVersion(message: String?) : ClientBuildException(message)
    class Sdk(message: String?) : ClientBuildException(message)
    class ServerUnreachable(message: String?) : ClientBuildException(message)
    class SlidingSync(message: String?) : ClientBuildException(message)
    class WellKnownDeserializationException(message: String?) : ClientBuildException(message)
    class WellKnownLookupFailed(message: String?) : ClientBuildException(message)
    class EventCache(message: String?) : ClientBuildException(message)
    class InvalidRawKey(message: String?) : ClientBuildException(message)
    class WellKnownLookupDisabled(message: String?) : ClientBuildException(message)
}

sealed class OAuthException(message: String?) : Exception(message) {
    class CallbackUrlInvalid(message: String?) : OAuthException(message)
    class Cancelled(message: String?) : OAuthException(message)
    class Generic(message: String?) : OAuthException(message)
    class MetadataInvalid(message: String?) : OAuthException(message)
    class NotSupported(message: String?) : OAuthException(message)
}

sealed class ClientException(message: String?) : Exception(message) {
    class Generic(message: String?) : ClientException(message)
}
