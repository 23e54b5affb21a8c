/*
 * Holds several small helpers behind one class: it maps SDK room descriptions to the app's
 * `RoomDescription`, classifies a URL's host as local or public network, and acts as an OkHttp
 * socket adapter factory for Conscrypt sockets from Google Play services. It also lazily creates
 * the shared `DBStore` with a background migration, and writes debug logs that pretty-print JSON.
 * `get` and `log` both lock the monitor of the `NioMover` instance, so they never run at the same
 * time on one instance. `classify` is a suspend function that does its DNS lookup on the IO
 * dispatcher.
 */
package io.element.android.x.merged

import android.content.Context
import android.util.Log
import io.element.android.libraries.androidutils.network.LocalNetworkClassification
import io.element.android.libraries.matrix.api.roomdirectory.RoomDescription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.maplibre.compose.expressions.ast.Expression
import org.gallarel.rustcomponents.sdk.PublicRoomJoinRule
import org.symevik.android.connector.internal.DBStore
import org.symevik.android.connector.internal.InternalPushServiceConnection
import timber.log.Timber
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URI
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.net.ssl.SSLSocket
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

/**
 * Answers OkHttp's deferred socket adapter lookup: `matchesSocket` picks sockets by class name,
 * and `create` builds an adapter for the matching socket class.
 */
class NioMover() : DeferredSocketAdapter.Factory {

    constructor(manager: LockBasedStorageManager) : this() {
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {
        @JvmField
        var singleton: NioMover? = null

        /**
         * Logs each line of [json] at verbose level, skipping trailing empty lines.
         */
        @JvmStatic
        fun logJson(json: String) {
            // `lines()` splits on any line terminator, and only the empty lines at the end are
            // dropped, so "a\n\nb\n\n" logs "a", "", "b".
            for (line in json.lines().dropLastWhile { it.isEmpty() }) {
                Timber.v(line)
            }
        }

        @JvmStatic
        fun map(description: org.gallarel.rustcomponents.sdk.RoomDescription): RoomDescription {
            // A null join rule becomes UNKNOWN; because this `when` is used as a value, it must
            // cover every enum constant, so a new SDK constant stops compilation until it is
            // mapped.
            val joinRule = when (description.joinRule) {
                null -> RoomDescription.JoinRule.UNKNOWN
                PublicRoomJoinRule.PUBLIC -> RoomDescription.JoinRule.PUBLIC
                PublicRoomJoinRule.KNOCK -> RoomDescription.JoinRule.KNOCK
                PublicRoomJoinRule.RESTRICTED -> RoomDescription.JoinRule.RESTRICTED
                PublicRoomJoinRule.KNOCK_RESTRICTED -> RoomDescription.JoinRule.KNOCK_RESTRICTED
                PublicRoomJoinRule.INVITE -> RoomDescription.JoinRule.INVITE
            }
            // Arguments are positional and follow the constructor order; `joinedMembers` is
            // widened to `Long`.
            return RoomDescription(
                description.roomId,
                description.name,
                description.topic,
                description.alias,
                description.avatarUrl,
                joinRule,
                description.isWorldReadable,
                description.joinedMembers.toLong()
            )
        }

        @JvmStatic
        fun `of$default`(name: String, expressions: Array<out Expression<*>>) {
            Arrays.asList(*expressions)
        }
    }

    /**
     * Tells whether the host of [url] resolves to a local network address.
     */
    suspend fun classify(url: String): LocalNetworkClassification {
        val host = try {
            // Relative or opaque URIs such as "mailto:x" have a null host, and a blank host is
            // treated the same way; a malformed string throws and falls to null below.
            URI(url).host?.takeIf { it.isNotBlank() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (host == null) return LocalNetworkClassification.Unresolvable
        // Names ending in ".local" count as local without any DNS lookup.
        if (host.endsWith(".local", ignoreCase = true)) return LocalNetworkClassification.LocalIp

        val addresses: List<InetAddress>? = try {
            // `getAllByName` blocks, so it runs on the IO dispatcher; an unknown host throws and
            // yields null.
            withContext(Dispatchers.IO) { InetAddress.getAllByName(host).toList() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (addresses.isNullOrEmpty()) return LocalNetworkClassification.Unresolvable

        // One local address is enough to make the whole host local; `PublicIp` is returned only
        // when every resolved address passes all checks.
        for (address in addresses) {
            // These JDK checks cover loopback (127/8, ::1), link-local (169.254/16, fe80::/10) and
            // the IPv4 private ranges 10/8, 172.16/12 and 192.168/16.
            if (address.isLoopbackAddress || address.isLinkLocalAddress || address.isSiteLocalAddress) {
                return LocalNetworkClassification.LocalIp
            }
            if (address is Inet4Address) {
                val bytes = address.address
                val first = bytes[0].toInt() and 0xff
                val second = bytes[1].toInt() and 0xff
                // 100.64.0.0/10 (carrier-grade NAT)
                if (first == 100 && second in 64..127) return LocalNetworkClassification.LocalIp
            }
            // fc00::/7 (unique local addresses)
            if (address is Inet6Address && (address.address[0].toInt() and 0xfe) == 0xfc) {
                // Masking with 0xfe clears the lowest bit, so first bytes 0xfc and 0xfd both
                // match.
                return LocalNetworkClassification.LocalIp
            }
        }
        return LocalNetworkClassification.PublicIp
    }

    override fun create(sslSocket: SSLSocket): SocketAdapter {
        val socketClass = sslSocket.javaClass
        var possibleClass: Class<in SSLSocket> = socketClass
        // Walks up the superclass chain by simple name; if it runs past `Object` without a match,
        // the null superclass raises an `AssertionError`.
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            possibleClass = possibleClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return AndroidSocketAdapter(possibleClass)
    }

    /**
     * Creation is guarded by this instance's monitor, so two threads calling through the same
     * `NioMover` cannot both build a store; the application context is kept instead of the
     * caller's.
     */
    fun get(context: Context): DBStore = synchronized(this) {
        DBStore.instance ?: DBStore(context.applicationContext).also { store ->
            Log.d("SymeVik", "DBStore version 1")
            val executor = Executors.newSingleThreadExecutor()
            try {
                // Migration runs on its own thread and `get` does not wait for it; `shutdown`
                // still lets the submitted task finish and then frees the thread.
                executor.submit { store.migrate(context) }
            } finally {
                executor.shutdown()
            }
            DBStore.instance = store
        }
    }

    @Synchronized
    fun log(message: String) {
        Timber.d(InternalPushServiceConnection.Event.Message.ellipsize(200000, message))
        // Long messages are logged only raw. For example, a 150000-character message is logged,
        // then this notice, and no JSON parse is attempted.
        if (message.length > 100000) {
            Timber.d("Content is too long (${message.length} chars) to be formatted as JSON")
            return
        }
        // Only text starting with "{" or "[" is reparsed and reprinted with two-space indent;
        // invalid JSON logs the exception instead, and other text stays logged once.
        if (message.startsWith("{")) {
            try {
                logJson(JSONObject(message).toString(2))
            } catch (e: JSONException) {
                Timber.e(e)
            }
        } else if (message.startsWith("[")) {
            try {
                logJson(JSONArray(message).toString(2))
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Matches on the fully qualified class name prefix of the Play services Conscrypt package.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
}
