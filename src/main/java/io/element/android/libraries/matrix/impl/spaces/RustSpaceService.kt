package io.element.android.libraries.matrix.impl.spaces

/** A session's spaces. */
class RustSpaceService
