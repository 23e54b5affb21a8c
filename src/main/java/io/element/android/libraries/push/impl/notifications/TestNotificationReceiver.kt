package io.element.android.libraries.push.impl.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler

/** What the app graph gives a [TestNotificationReceiver]. */
interface TestNotificationReceiverBindings {
    fun inject(receiver: TestNotificationReceiver)
}

/** Receives the tap on the notification that the notification troubleshooting test shows. */
class TestNotificationReceiver : BroadcastReceiver() {
    lateinit var notificationClickHandler: NotificationClickHandler

    override fun onReceive(context: Context, intent: Intent?) {
        bindings(context, TestNotificationReceiverBindings::class.java).inject(this)
    }
}
