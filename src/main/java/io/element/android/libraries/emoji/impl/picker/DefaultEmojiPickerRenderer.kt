package io.element.android.libraries.emoji.impl.picker

import dev.zacsweers.metro.internal.Factory

class DefaultEmojiPickerRenderer {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultEmojiPickerRenderer()
    }
}
