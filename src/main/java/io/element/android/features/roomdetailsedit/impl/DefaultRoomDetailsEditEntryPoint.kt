package io.element.android.features.roomdetailsedit.impl

import dev.zacsweers.metro.internal.Factory

/** Entry point that edits a room's details. */
class DefaultRoomDetailsEditEntryPoint {
    /** The graphs' factory for the entry point. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultRoomDetailsEditEntryPoint()
    }
}
