/*
 * Constant authentication settings: a default homeserver URL, an unset sliding sync proxy URL, and
 * a link to its documentation.
 */
package io.element.android.appconfig

object AuthenticationConfig {
    const val MATRIX_ORG_URL = "https://matrix.messenger.example"

    val SLIDING_SYNC_PROXY_URL: String? = null
    const val SLIDING_SYNC_READ_MORE_URL = "https://github.com/matrix-org/sliding-sync/blob/main/docs/Landing.md"
}
