package io.element.android.libraries.mediaviewer.impl.datasource

import dev.zacsweers.metro.internal.Factory

/** Post-processes the media items of a room's gallery. */
class MediaItemsPostProcessor {
    /** The graphs' factory: builds the post-processes the media items of a room's gallery. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = MediaItemsPostProcessor()
    }
}
