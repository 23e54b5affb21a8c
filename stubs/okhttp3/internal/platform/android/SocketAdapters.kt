// Stand-in for OkHttp's Android platform socket adapters: they ship in okhttp-android, an AAR
// that can't stand beside the okhttp-jvm jar this build uses. Only what the app calls.
package okhttp3.internal.platform.android

import javax.net.ssl.SSLSocket

/** Sets up TLS on the sockets of one SSL provider. */
interface SocketAdapter

/** Picks a socket adapter once a socket of the provider is seen. */
class DeferredSocketAdapter {
    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}

/** The adapter for the sockets of [sslSocketClass], an OpenSSLSocketImpl. */
open class AndroidSocketAdapter(val sslSocketClass: Class<in SSLSocket>) : SocketAdapter
