package io.element.android.libraries.roomselect.impl

import dev.zacsweers.metro.internal.Factory

/** Entry point of the room-select screen. */
class DefaultRoomSelectEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultRoomSelectEntryPoint()
    }
}
