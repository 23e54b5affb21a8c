package io.element.android.features.invite.impl.declineandblock

import dev.zacsweers.metro.internal.Factory

class DefaultDeclineAndBlockEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultDeclineAndBlockEntryPoint()
    }
}
