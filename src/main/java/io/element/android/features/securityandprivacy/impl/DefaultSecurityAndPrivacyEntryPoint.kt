package io.element.android.features.securityandprivacy.impl

import dev.zacsweers.metro.internal.Factory

/** Entry point of a room's security and privacy flow. */
class DefaultSecurityAndPrivacyEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultSecurityAndPrivacyEntryPoint()
    }
}
