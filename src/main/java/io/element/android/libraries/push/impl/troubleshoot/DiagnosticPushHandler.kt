package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.internal.Factory
import kotlinx.coroutines.flow.MutableSharedFlow

/** Tells the push troubleshooting test that a test push came in. */
class DiagnosticPushHandler {
    /** A test push that came in. */
    val state = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** [INSTANCE] builds the diagnostic push handler, [`INSTANCE$1`] the notification click handler. */
    class MetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DiagnosticPushHandler()
            else -> NotificationClickHandler()
        }

        companion object {
            @JvmField
            val INSTANCE = MetroFactory(0)

            @JvmField
            val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
