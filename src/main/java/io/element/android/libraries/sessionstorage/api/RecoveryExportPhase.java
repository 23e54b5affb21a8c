/*
 * Five plain constants naming the stages a recovery export can record.
 */
package io.element.android.libraries.sessionstorage.api;

public enum RecoveryExportPhase {
    GENERATING,
    KEY_PENDING,
    FILE_WRITTEN,
    FILE_CONFIRMED,
    EXISTING_COPY_DECLARED;
}
