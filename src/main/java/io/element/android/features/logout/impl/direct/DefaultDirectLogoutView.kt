package io.element.android.features.logout.impl.direct

import dev.zacsweers.metro.internal.Factory

class DefaultDirectLogoutView {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultDirectLogoutView()
    }
}
