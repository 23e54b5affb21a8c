package org.symevik.android.connector.internal

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import org.symevik.android.connector.PushService
import org.symevik.android.connector.SymeVik

/** Receives what the distributor sends, and hands it to the app's push service, bound for that. */
internal class ConnectorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val instance = intent.getStringExtra(SymeVik.EXTRA_INSTANCE) ?: return
        val handOn: (PushService) -> Unit = when (intent.action) {
            SymeVik.ACTION_NEW_ENDPOINT -> intent.getStringExtra(SymeVik.EXTRA_ENDPOINT)?.let { endpoint -> { it.onNewEndpoint(endpoint, instance) } }
            SymeVik.ACTION_MESSAGE -> intent.getByteArrayExtra(SymeVik.EXTRA_BYTES_MESSAGE)?.let { message -> { it.onMessage(message, instance) } }
            else -> null
        } ?: return
        val app = context.applicationContext
        val filler = InternalPushServiceConnectionConnection()
        // Each broadcast hands on through its own binding, so one that comes before an earlier binding connects keeps its event.
        val connection = object : ServiceConnection by filler {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                filler.onServiceConnected(name, service)
                InternalPushServiceConnection.service?.let(handOn)
                app.unbindService(this)
            }
        }
        app.bindService(Intent(SymeVik.ACTION_PUSH_EVENT).setPackage(app.packageName), connection, Context.BIND_AUTO_CREATE)
    }
}
