package io.element.android.appconfig

import java.net.URI

/**
 * Points a server that the code names by a fixed URL at another origin, for runs and tests on
 * this machine: the system property "server.<host>" (for example
 * "server.matrix.messenger.example=http://127.0.0.1:8080") replaces the scheme, host and port of
 * every URL on that host. Without the property the URL is used as written.
 */
object ServerOrigins {
    fun resolve(url: String): String {
        val uri = URI(url)
        val origin = System.getProperty("server.${uri.host}") ?: return url
        return origin.trimEnd('/') + url.substring("${uri.scheme}://${uri.rawAuthority}".length)
    }
}
