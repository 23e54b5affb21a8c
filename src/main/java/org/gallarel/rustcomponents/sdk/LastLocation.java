/*
 * An immutable pair of location content and timestamp, with value equality over both fields.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.ULong;

/**
 * A record of the last known location and its timestamp.
 */
public final class LastLocation {
    private final LocationContent location;
    private final long ts;

    public LastLocation(LocationContent location, long ts) {
        this.location = location;
        this.ts = ts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LastLocation) {
                LastLocation lastLocation = (LastLocation) other;
                return location.equals(lastLocation.location) && this.ts == lastLocation.ts;
            }
            return false;
        }
        return true;
    }

    public final LocationContent getLocation() {
        return location;
    }

    public final long getTs_s_VKNKU() {
        return ts;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over both fields, consistent with equals; for example, location
        // hash 2 and ts 5 give 5 + 62 = 67.
        return Long.hashCode(ts) + (location.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The timestamp is printed as unsigned, so a stored -1 prints as 18446744073709551615.
        return "LastLocation(location=" + location + ", ts=" + ULong.toString_impl(ts) + ")";
    }
}
