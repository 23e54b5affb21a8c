package io.element.android.features.poll.impl.create

import dev.zacsweers.metro.internal.Factory

class DefaultCreatePollEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultCreatePollEntryPoint()
    }
}
