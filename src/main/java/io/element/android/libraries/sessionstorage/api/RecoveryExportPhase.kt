/*
 * Names the stages that a recovery export record can report.
 */
package io.element.android.libraries.sessionstorage.api

enum class RecoveryExportPhase {
    GENERATING,
    KEY_PENDING,
    FILE_WRITTEN,
    FILE_CONFIRMED,
    EXISTING_COPY_DECLARED,
}
