package io.element.android.features.knockrequests.impl.list

import dev.zacsweers.metro.internal.Factory

class DefaultKnockRequestsListEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultKnockRequestsListEntryPoint()
    }
}
