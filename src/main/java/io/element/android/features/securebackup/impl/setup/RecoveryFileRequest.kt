/*
 * Pairs an operation id with an attempt id; equality compares both.
 */
package io.element.android.features.securebackup.impl.setup

data class RecoveryFileRequest(
    val operationId: String,
    val attemptId: String,
)
