/*
 * Identifies the owner of a recovery export as a user and device pair.
 */
package io.element.android.libraries.sessionstorage.api

/**
 * As a data class, two owners are equal only when both IDs match.
 */
data class RecoveryExportOwner(
    val userId: String,
    val deviceId: String,
)
