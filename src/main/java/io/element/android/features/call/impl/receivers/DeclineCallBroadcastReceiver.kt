/*
 * Handles the decline broadcast from an incoming call's notification; on each delivery, the
 * receiver fetches its bindings from the app graph and injects its two fields.
 */
package io.element.android.features.call.impl.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.architecture.bindings
import kotlinx.coroutines.CoroutineScope

/** What the app graph gives a [DeclineCallBroadcastReceiver]. */
interface DeclineCallBroadcastReceiverBindings {
    fun inject(receiver: DeclineCallBroadcastReceiver)
}

/** Receives the decline action of an incoming call's notification. */
class DeclineCallBroadcastReceiver : BroadcastReceiver() {
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appCoroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent?) {
        // The system builds receivers with no arguments, so the lateinit fields stay unset until
        // this call.
        bindings(context, DeclineCallBroadcastReceiverBindings::class.java).inject(this)
    }
}
