/*
 * Immutable holder tying a recovery key to its owner, operation id, export phase and picker
 * attempt, along with a change flag and an email-reminder flag; the constructor copies its seven
 * arguments straight into public final fields, and toString hides every value.
 */
package io.element.android.libraries.sessionstorage.api;

public final class RecoveryExportRecord {

    public final boolean emailReminderSeen;
    public final String pickerAttemptId;
    public final String recoveryKey;
    public final boolean isChange;

    // Redacted so the recovery key never ends up in logs.
    @Override
    public final String toString() {
        return "RecoveryExportRecord(redacted)";
    }

    /**
     * No argument is checked, so any reference field may be null.
     */
    public RecoveryExportRecord(RecoveryExportOwner owner, String operationId, RecoveryExportPhase phase, boolean isChange, String recoveryKey, String pickerAttemptId, boolean emailReminderSeen) {
        this.owner = owner;
        this.operationId = operationId;
        this.phase = phase;
        this.isChange = isChange;
        this.recoveryKey = recoveryKey;
        this.pickerAttemptId = pickerAttemptId;
        this.emailReminderSeen = emailReminderSeen;
    }
    public final RecoveryExportOwner owner;
    public final String operationId;
    public final RecoveryExportPhase phase;
}
