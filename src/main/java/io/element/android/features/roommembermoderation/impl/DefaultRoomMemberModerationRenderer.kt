package io.element.android.features.roommembermoderation.impl

import dev.zacsweers.metro.internal.Factory

class DefaultRoomMemberModerationRenderer {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultRoomMemberModerationRenderer()
    }
}
