package io.element.android.libraries.oauth.impl

import dev.zacsweers.metro.internal.Factory

class DefaultOAuthActionFlow {
    /**
     * The app graph's factory for the OAuth action flow.
     */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultOAuthActionFlow()
    }
}
