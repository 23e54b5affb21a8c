/*
 * Checks GoGaAccountPolicy's checks on the homeserver, the authorization URL and the sign-in
 * callback. Accepted inputs return normally, and refused ones throw AccountPolicyException.
 */
package io.element.android.libraries.matrix.api.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class GoGaAccountPolicyTest {
    /**
     * The callback scheme followed by ":/"; each callback URL below is built on it.
     */
    private val redirect = "${GoGaAccountPolicy.CALLBACK_SCHEME}:/"

    @Test
    fun `the fixed server's urls are accepted and another host is rejected`() {
        assertEquals(GoGaAccountPolicy.HOMESERVER, GoGaAccountPolicy.homeserver("matrix.messenger.example"))
        // A bare host and an HTTPS URL with the default port and a trailing slash both give the
        // same HOMESERVER.
        assertEquals(GoGaAccountPolicy.HOMESERVER, GoGaAccountPolicy.homeserver("https://matrix.messenger.example:443/"))
        // No return value is checked; the test fails only if this URL throws.
        GoGaAccountPolicy.authorizationUrl("https://auth.messenger.example/authorize?client_id=app&state=s1")
        assertThrows(AccountPolicyException::class.java) { GoGaAccountPolicy.homeserver("https://matrix.other.example") }
    }

    @Test
    fun `a bad authorization url is rejected`() {
        // The cases are another host, plain HTTP, a URL without state and a URL with a fragment.
        listOf(
            "https://auth.other.example/authorize?state=s1",
            "http://auth.messenger.example/authorize?state=s1",
            "https://auth.messenger.example/authorize",
            "https://auth.messenger.example/authorize?state=s1#frag",
        ).forEach { url ->
            assertThrows(url, AccountPolicyException::class.java) { GoGaAccountPolicy.authorizationUrl(url) }
        }
    }

    @Test
    fun `a callback from the issuer is accepted and one from another issuer is rejected`() {
        // Percent-encoded as it arrives in the query.
        val issuer = "https%3A%2F%2Fauth.messenger.example%2F"
        assertEquals(GoGaAccountPolicy.Callback.SUCCESS, GoGaAccountPolicy.callback("$redirect?code=c1&state=s1&iss=$issuer", redirect))
        // An error answer without an issuer gives ERROR and does not throw.
        assertEquals(GoGaAccountPolicy.Callback.ERROR, GoGaAccountPolicy.callback("$redirect?error=access_denied&state=s1", redirect))
        assertThrows(AccountPolicyException::class.java) {
            GoGaAccountPolicy.callback("$redirect?code=c1&state=s1&iss=https%3A%2F%2Fevil.example%2F", redirect)
        }
    }
}
