/*
 * Holds a Rust Matrix client and an integer, with no behaviour.
 */
package io.element.android.features.logout.impl

class AccountDeactivationPresenter(
    private val client: io.element.android.libraries.matrix.impl.RustMatrixClient,
    private val classId: Int,
)
