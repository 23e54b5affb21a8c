package io.element.android.libraries.androidutils.json

import dev.zacsweers.metro.internal.Factory

class DefaultJsonProvider {
    class MetroFactory : Factory<DefaultJsonProvider> {
        override fun invoke() = DefaultJsonProvider()

        companion object {
            val INSTANCE = MetroFactory()
        }
    }
}
