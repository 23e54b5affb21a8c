package io.element.android.features.createroom.impl

import dev.zacsweers.metro.internal.Factory

/** Entry point of the create-room flow. */
class DefaultCreateRoomEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultCreateRoomEntryPoint()
    }
}
