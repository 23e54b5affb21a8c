// Stand-in for a SymeVik distributor, another app that can't be had here (it keeps a connection to
// its push server and delivers the pushes that arrive there). It answers an app's registration
// (SymeVik.ACTION_REGISTER) with that instance's endpoint on the local server
// (stubs/server/LocalServer.kt), the same one each time the instance registers again, sent back to
// the app as SymeVik.ACTION_NEW_ENDPOINT. What the local server takes at an endpoint it delivers to
// the app as SymeVik.ACTION_MESSAGE, for the instance that holds the endpoint. The local server
// also holds the push server's Matrix gateway, at /_matrix/push/v1/notify.
package distributor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.symevik.android.connector.SymeVik
import server.LocalServer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class LocalDistributor : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val instance = intent.getStringExtra(SymeVik.EXTRA_INSTANCE) ?: return
        val application = intent.getStringExtra(SymeVik.EXTRA_APPLICATION) ?: return
        val endpoint = endpoints.getOrPut(instance) { "${LocalServer.start()}/symevik/${UUID.randomUUID()}" }
        applications[instance] = context.applicationContext to application
        context.sendBroadcast(
            Intent(SymeVik.ACTION_NEW_ENDPOINT).setPackage(application)
                .putExtra(SymeVik.EXTRA_INSTANCE, instance)
                .putExtra(SymeVik.EXTRA_ENDPOINT, endpoint),
        )
    }

    companion object {
        /** The endpoint handed out to each registered instance. */
        val endpoints = ConcurrentHashMap<String, String>()

        /** The app of each registered instance, and the context that reaches it. */
        private val applications = ConcurrentHashMap<String, Pair<Context, String>>()

        /** Delivers [message], which came to [endpoint], to the app of the instance that holds it; false where none does. */
        fun deliver(endpoint: String, message: ByteArray): Boolean {
            val instance = endpoints.entries.firstOrNull { it.value == endpoint }?.key ?: return false
            val (context, application) = applications.getValue(instance)
            context.sendBroadcast(
                Intent(SymeVik.ACTION_MESSAGE).setPackage(application)
                    .putExtra(SymeVik.EXTRA_INSTANCE, instance)
                    .putExtra(SymeVik.EXTRA_BYTES_MESSAGE, message),
            )
            return true
        }
    }
}
