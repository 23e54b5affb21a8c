/*
 * Keeps a RustMatrixClient as its only field and declares no methods.
 */
package io.element.android.features.linknewdevice.impl

class LinkNewDesktopHandler(
    private val client: io.element.android.libraries.matrix.impl.RustMatrixClient,
)
