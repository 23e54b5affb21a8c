/*
 * Lets the app graph fill a broadcast receiver's field each time the receiver gets an intent. The
 * intent itself is not read.
 */
package io.element.android.libraries.push.impl.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.libraries.architecture.bindings

/** What the app graph gives a [NotificationBroadcastReceiver]. */
interface NotificationBroadcastReceiverBindings {
    /**
     * Sets the receiver's lateinit field.
     */
    fun inject(receiver: NotificationBroadcastReceiver)
}

/** Receives the actions pressed on message notifications. */
class NotificationBroadcastReceiver : BroadcastReceiver() {
    /**
     * Set by inject in onReceive, and reading it before that throws.
     */
    lateinit var notificationBroadcastReceiverHandler: CallScreenPresenter.MetroFactory

    override fun onReceive(context: Context, intent: Intent?) {
        // Looks up the bindings from the context and injects them before anything else can use the
        // field.
        bindings(context, NotificationBroadcastReceiverBindings::class.java).inject(this)
    }
}
