package io.element.android.libraries.matrix.impl.room.alias

import dev.zacsweers.metro.internal.Factory

/** Helps with room aliases. */
class DefaultRoomAliasHelper {
    /** The graphs' factory: builds the helps with room aliases. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultRoomAliasHelper()
    }
}
