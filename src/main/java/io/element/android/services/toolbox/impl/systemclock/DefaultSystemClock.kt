/*
 * Declares the system clock implementation and a factory whose shared INSTANCE builds a new clock
 * each time it is invoked.
 */
package io.element.android.services.toolbox.impl.systemclock

import dev.zacsweers.metro.internal.Factory
import io.element.android.services.toolbox.api.systemclock.SystemClock

class DefaultSystemClock : SystemClock {
    class MetroFactory : Factory<DefaultSystemClock> {
        override fun invoke() = DefaultSystemClock()

        companion object {
            val INSTANCE = MetroFactory()
        }
    }
}
