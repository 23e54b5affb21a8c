package io.element.android.features.messages.impl.messagecomposer.imagepacks

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dev.zacsweers.metro.internal.Factory

/** The session's consent to send image-pack media. */
class PackMediaConsent {
    var given by mutableStateOf(false)

    /** The session graph's factory for it. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = PackMediaConsent()
    }
}
