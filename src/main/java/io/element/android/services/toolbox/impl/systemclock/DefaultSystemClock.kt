package io.element.android.services.toolbox.impl.systemclock

import dev.zacsweers.metro.internal.Factory

class DefaultSystemClock {
    class MetroFactory : Factory<DefaultSystemClock> {
        override fun invoke() = DefaultSystemClock()

        companion object {
            val INSTANCE = MetroFactory()
        }
    }
}
