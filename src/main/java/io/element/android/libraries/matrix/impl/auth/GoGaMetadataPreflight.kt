/*
 * A suspending check that returns normally on success and signals failure by throwing.
 */
package io.element.android.libraries.matrix.impl.auth

interface GoGaMetadataPreflight {
    suspend fun check()
}
