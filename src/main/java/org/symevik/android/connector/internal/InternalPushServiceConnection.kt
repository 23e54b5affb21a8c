package org.symevik.android.connector.internal

import org.symevik.android.connector.PushService

/**
 * The connection to the bound push service, as InternalPushServiceConnectionConnection fills it.
 */
internal object InternalPushServiceConnection {
    var service: PushService? = null
    var binder: PushService.PushBinder? = null
    var binding = false

    /** Told each time the service is connected. */
    var connectionListener: (InternalPushServiceConnection) -> Unit = {}

    object Event {
        object Message {
            /** [text] cut to at most [maxLength] chars, ending with "…" where it was cut. */
            fun ellipsize(maxLength: Int, text: String): String =
                if (text.length <= maxLength) text else text.take(maxLength - 1) + "…"
        }
    }
}
