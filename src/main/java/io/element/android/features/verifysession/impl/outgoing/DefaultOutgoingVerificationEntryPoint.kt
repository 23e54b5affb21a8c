package io.element.android.features.verifysession.impl.outgoing

import dev.zacsweers.metro.internal.Factory

/** Entry point of an outgoing session verification. */
class DefaultOutgoingVerificationEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultOutgoingVerificationEntryPoint()
    }
}
