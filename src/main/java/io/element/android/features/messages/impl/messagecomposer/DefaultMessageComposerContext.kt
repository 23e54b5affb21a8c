package io.element.android.features.messages.impl.messagecomposer

import dev.zacsweers.metro.internal.Factory

/** The room's message composer context, shared by the text and voice composers. */
class DefaultMessageComposerContext {
    /** The graphs' factory: builds the the room's message composer context, shared by the text and voice composers. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultMessageComposerContext()
    }
}
