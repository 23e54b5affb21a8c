/*
 * Holds a RustMatrixClient as its only field and defines no methods.
 */
package io.element.android.features.joinroom.impl.di

class DefaultCancelKnockRoom(
    private val client: io.element.android.libraries.matrix.impl.RustMatrixClient,
)
