package org.symevik.android.connector

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * The push connector's service: binding to it hands back a [PushBinder] that leads to it.
 */
abstract class PushService : Service() {
    inner class PushBinder : Binder() {
        fun getService(): PushService = this@PushService
    }

    override fun onBind(intent: Intent?): IBinder = PushBinder()
}
