/*
 * Receives bind and unbind callbacks for the push service and records the connection state in the
 * shared InternalPushServiceConnection object. On connect it stores the service and binder, sets
 * binding, then calls connectionListener; on disconnect it only clears binding while holding that
 * object's lock.
 */
package org.symevik.android.connector.internal

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import org.symevik.android.connector.PushService

internal class InternalPushServiceConnectionConnection : ServiceConnection {

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        Log.d("SymeVik", "Service is connected")
        // Throws ClassCastException if the bound service returns another binder type.
        val binder = service as PushService.PushBinder
        InternalPushServiceConnection.let {
            it.service = binder.getService()
            it.binder = binder
            it.binding = true
            it.connectionListener(it)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Log.d("SymeVik", "Service is disconnected")
        synchronized(InternalPushServiceConnection) {
            InternalPushServiceConnection.binding = false
        }
    }
}
