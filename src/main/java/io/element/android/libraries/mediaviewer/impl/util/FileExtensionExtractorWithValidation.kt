package io.element.android.libraries.mediaviewer.impl.util

import dev.zacsweers.metro.internal.Factory

class FileExtensionExtractorWithValidation {
    /** Passed as a value (the object itself) wherever the graph needs this binding. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = FileExtensionExtractorWithValidation()
    }
}
