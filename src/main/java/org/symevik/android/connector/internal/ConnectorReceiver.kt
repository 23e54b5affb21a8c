package org.symevik.android.connector.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.symevik.android.connector.SymeVik

/** Receives what the distributor sends, and hands it to the app's push service, bound for that. */
internal class ConnectorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SymeVik.ACTION_NEW_ENDPOINT) return
        val instance = intent.getStringExtra(SymeVik.EXTRA_INSTANCE) ?: return
        val endpoint = intent.getStringExtra(SymeVik.EXTRA_ENDPOINT) ?: return
        val app = context.applicationContext
        val connection = InternalPushServiceConnectionConnection()
        InternalPushServiceConnection.connectionListener = {
            it.service?.onNewEndpoint(endpoint, instance)
            app.unbindService(connection)
        }
        app.bindService(Intent(SymeVik.ACTION_PUSH_EVENT).setPackage(app.packageName), connection, Context.BIND_AUTO_CREATE)
    }
}
