package io.element.android.features.messages.impl.messagecomposer.imagepacks

import dev.zacsweers.metro.internal.Factory

/** The session's consent to send image-pack media. */
class PackMediaConsent {
    /** The session graph's factory for it. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = PackMediaConsent()
    }
}
