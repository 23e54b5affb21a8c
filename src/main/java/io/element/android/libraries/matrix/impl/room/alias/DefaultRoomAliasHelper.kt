package io.element.android.libraries.matrix.impl.room.alias

import dev.zacsweers.metro.internal.Factory

/** Builds and checks room aliases. */
class DefaultRoomAliasHelper {
    /** The graphs' factory for it. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultRoomAliasHelper()
    }
}
