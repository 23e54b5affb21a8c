/*
 * Keeps the RustMatrixClient it is given at construction; it holds nothing else.
 */
package io.element.android.features.poll.impl.model

class DefaultPollContentStateFactory(
    private val client: io.element.android.libraries.matrix.impl.RustMatrixClient,
)
