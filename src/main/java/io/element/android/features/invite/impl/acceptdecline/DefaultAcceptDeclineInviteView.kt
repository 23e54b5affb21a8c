package io.element.android.features.invite.impl.acceptdecline

import dev.zacsweers.metro.internal.Factory

/** View that accepts or declines an invite. */
class DefaultAcceptDeclineInviteView {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultAcceptDeclineInviteView()
    }
}
