package io.element.android.features.invitepeople.impl

import dev.zacsweers.metro.internal.Factory

class DefaultInvitePeopleRenderer {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultInvitePeopleRenderer()
    }
}
