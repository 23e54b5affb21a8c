package io.element.android.services.appnavstate.impl

import dev.zacsweers.metro.internal.Factory

class DefaultActiveRoomsHolder {
    /**
     * The app graph's factory for the active rooms holder.
     */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultActiveRoomsHolder()
    }
}
