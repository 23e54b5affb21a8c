/*
 * Gives the library's default Json through invoke, with one shared factory instance.
 */
package io.element.android.libraries.androidutils.json

import dev.zacsweers.metro.internal.Factory
import kotlinx.serialization.json.Json

class DefaultJsonProvider {
    operator fun invoke(): Json = Json

    class MetroFactory : Factory<DefaultJsonProvider> {
        override fun invoke() = DefaultJsonProvider()

        companion object {
            // Single factory object the graph reuses.
            val INSTANCE = MetroFactory()
        }
    }
}
