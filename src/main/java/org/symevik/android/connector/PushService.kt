package org.symevik.android.connector

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * The push connector's service: binding to it hands back a [PushBinder] that leads to it. The app
 * declares its own (for the action [SymeVik.ACTION_PUSH_EVENT]); the connector binds it to hand
 * on what the distributor sends.
 */
abstract class PushService : Service() {
    inner class PushBinder : Binder() {
        fun getService(): PushService = this@PushService
    }

    override fun onBind(intent: Intent?): IBinder = PushBinder()

    /** The distributor gave [instance] the push endpoint [endpoint]. */
    abstract fun onNewEndpoint(endpoint: String, instance: String)

    /** The distributor delivered the push [message] to [instance]. */
    abstract fun onMessage(message: ByteArray, instance: String)
}
