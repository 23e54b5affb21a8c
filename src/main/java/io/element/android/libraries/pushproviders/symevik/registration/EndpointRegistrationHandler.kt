package io.element.android.libraries.pushproviders.symevik.registration

import dev.zacsweers.metro.internal.Factory

/** Hands the endpoint that a SymeVik distributor sends back to whoever waits for it. */
class EndpointRegistrationHandler {
    class MetroFactory private constructor() : Factory<Any> {
        override fun invoke(): Any = EndpointRegistrationHandler()

        companion object {
            @JvmField
            val INSTANCE = MetroFactory()
        }
    }
}
