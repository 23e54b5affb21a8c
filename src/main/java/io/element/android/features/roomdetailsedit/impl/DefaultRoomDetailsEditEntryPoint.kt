package io.element.android.features.roomdetailsedit.impl

import dev.zacsweers.metro.internal.Factory

/** Entry point that edits a room's details. */
class DefaultRoomDetailsEditEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultRoomDetailsEditEntryPoint()
    }
}
