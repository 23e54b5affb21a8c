/*
 * Stores a RustMatrixClient as its single field and has no methods.
 */
package io.element.android.features.linknewdevice.impl

class LinkNewMobileHandler(
    private val client: io.element.android.libraries.matrix.impl.RustMatrixClient,
)
