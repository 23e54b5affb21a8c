/*
 * Holds the result of a finished offline operation as an immutable value. equals compares all five
 * fields. hashCode folds them with multiplier 31. toString passes both kind fields through
 * formatting helpers, while the id, status and found flag are printed as they are.
 */
package org.maplibre.nativeffi.runtime;

import androidx.camera.camera2.pipe.CameraId$$ExternalSyntheticOutline0;

import kotlin.text.CharsKt;

import okhttp3.internal.Tags;

public final class RuntimeEventPayload$OfflineOperationCompleted implements RuntimeEventPayload {
    public final long operationId;
    public final int operationKind;
    public final int resultKind;
    public final int resultStatus;
    public final boolean found;

    public RuntimeEventPayload$OfflineOperationCompleted(long operationId, int operationKind, int resultKind, int resultStatus, boolean found) {
        this.operationId = operationId;
        this.operationKind = operationKind;
        this.resultKind = resultKind;
        this.resultStatus = resultStatus;
        this.found = found;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RuntimeEventPayload$OfflineOperationCompleted)) return false;
        RuntimeEventPayload$OfflineOperationCompleted o = (RuntimeEventPayload$OfflineOperationCompleted) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.operationId != o.operationId) return false;
        if (this.operationKind != o.operationKind) return false;
        if (this.resultKind != o.resultKind) return false;
        if (this.resultStatus != o.resultStatus) return false;
        return this.found == o.found;
    }

    public final int hashCode() {
        // Starts from the id hash times 31. Each int field is then mixed in by a shared helper
        // called with the field, the running result and 31. The boolean hash is added last with no
        // further multiply.
        int result = Long.hashCode(this.operationId) * 31;
        result = CameraId$$ExternalSyntheticOutline0.m(this.operationKind, result, 31);
        result = CameraId$$ExternalSyntheticOutline0.m(this.resultKind, result, 31);
        result = CameraId$$ExternalSyntheticOutline0.m(this.resultStatus, result, 31);
        return Boolean.hashCode(this.found) + result;
    }

    public final String toString() {
        // operationKind and resultKind go through separate formatting helpers instead of being
        // appended as raw ints. resultStatus and found are appended directly.
        return "OfflineOperationCompleted(operationId=" + this.operationId
            + ", operationKind=" + CharsKt.toString_impl(this.operationKind)
            + ", resultKind=" + Tags.toString_impl(this.resultKind)
            + ", resultStatus=" + this.resultStatus
            + ", found=" + this.found
            + ")";
    }
}
