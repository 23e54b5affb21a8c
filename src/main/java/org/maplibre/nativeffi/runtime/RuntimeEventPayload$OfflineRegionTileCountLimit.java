/*
 * Immutable value pairing an offline region id with a tile count limit, with equality and hashing
 * over both longs.
 */
package org.maplibre.nativeffi.runtime;

public final class RuntimeEventPayload$OfflineRegionTileCountLimit implements RuntimeEventPayload {
    public final long regionId;
    public final long limit;

    public RuntimeEventPayload$OfflineRegionTileCountLimit(long regionId, long limit) {
        this.regionId = regionId;
        this.limit = limit;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RuntimeEventPayload$OfflineRegionTileCountLimit)) return false;
        RuntimeEventPayload$OfflineRegionTileCountLimit o = (RuntimeEventPayload$OfflineRegionTileCountLimit) other;
        if (this.regionId != o.regionId) return false;
        return this.limit == o.limit;
    }

    public final int hashCode() {
        int result = Long.hashCode(this.regionId);
        // Example: regionId 1 and limit 2 give 1*31 + 2 = 33, because Long.hashCode of a small
        // non-negative long equals its value.
        result = result * 31 + Long.hashCode(this.limit);
        return result;
    }

    public final String toString() {
        return "OfflineRegionTileCountLimit(regionId=" + this.regionId + ", limit=" + this.limit + ")";
    }
}
