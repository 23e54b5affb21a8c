package io.element.android.libraries.matrix.impl.media

/** Loads a session's media. */
class RustMediaLoader
