/*
 * Immutable record of one rendered frame: the render mode as a native int, two change flags and a
 * RenderingStats object. The record is compared and hashed field by field.
 */
package org.maplibre.nativeffi.runtime;

import org.maplibre.nativeffi.map.RenderingStats;

public final class RuntimeEventPayload$RenderFrame implements RuntimeEventPayload {
    public final int mode;
    public final boolean needsRepaint;
    public final boolean placementChanged;
    public final RenderingStats stats;

    public RuntimeEventPayload$RenderFrame(int mode, boolean needsRepaint, boolean placementChanged, RenderingStats stats) {
        this.mode = mode;
        this.needsRepaint = needsRepaint;
        this.placementChanged = placementChanged;
        this.stats = stats;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RuntimeEventPayload$RenderFrame)) return false;
        RuntimeEventPayload$RenderFrame o = (RuntimeEventPayload$RenderFrame) other;
        if (this.mode != o.mode) return false;
        if (this.needsRepaint != o.needsRepaint) return false;
        if (this.placementChanged != o.placementChanged) return false;
        // stats must be non-null, since equals and hashCode call its methods directly and the
        // constructor does not check it.
        return this.stats.equals(o.stats);
    }

    public final int hashCode() {
        // Worked example: mode 1, needsRepaint true, placementChanged false gives 31, then
        // (31+1231)*31 = 39122, then (39122+1237)*31 = 1251129, plus the stats hash.
        int result = Integer.hashCode(this.mode) * 31;
        result = (result + Boolean.hashCode(this.needsRepaint)) * 31;
        result = (result + Boolean.hashCode(this.placementChanged)) * 31;
        return this.stats.hashCode() + result;
    }

    public final String toString() {
        // The mode is printed wrapped as RenderMode(nativeValue=...), even though the field holds
        // a plain int.
        return "RenderFrame(mode=" + "RenderMode(nativeValue=" + this.mode + ")"
            + ", needsRepaint=" + this.needsRepaint
            + ", placementChanged=" + this.placementChanged
            + ", stats=" + this.stats
            + ")";
    }
}
