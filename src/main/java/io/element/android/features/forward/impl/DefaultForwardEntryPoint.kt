package io.element.android.features.forward.impl

import dev.zacsweers.metro.internal.Factory

class DefaultForwardEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultForwardEntryPoint()
    }
}
