package io.element.android.libraries.matrix.impl

import dev.zacsweers.metro.internal.Factory

/** The version details of the chat SDK that a bug report carries. */
class RustSdkMetadata {
    class MetroFactory private constructor() : Factory<Any> {
        override fun invoke(): Any = RustSdkMetadata()

        companion object {
            @JvmField
            val INSTANCE = MetroFactory()
        }
    }
}
