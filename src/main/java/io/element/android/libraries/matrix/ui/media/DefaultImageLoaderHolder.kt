package io.element.android.libraries.matrix.ui.media

/** Holds one image loader per session. */
class DefaultImageLoaderHolder(
    private val imageLoaderFactory: Any?,
    private val sessionObserver: Any?,
)
