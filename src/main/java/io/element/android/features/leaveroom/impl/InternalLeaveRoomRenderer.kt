package io.element.android.features.leaveroom.impl

import dev.zacsweers.metro.internal.Factory

class InternalLeaveRoomRenderer {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = InternalLeaveRoomRenderer()
    }
}
