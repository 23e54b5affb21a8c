/*
 * Mutable options holder whose equals and hashCode are both built on the list from getFields, so
 * the two agree for every field placed in that list.
 */
package org.maplibre.nativeffi.runtime;

import java.util.List;

import java.util.Arrays;

public final class RuntimeOptions {
    public String cachePath;
    public long eventMask;

    public final boolean equals(Object other) {
        if (!(other instanceof RuntimeOptions)) return false;
        return this.getFields().equals(((RuntimeOptions) other).getFields());
    }

    public final List getFields() {
        // The first slot is always null. eventMask is wrapped in RuntimeEventMask, so comparing it
        // relies on that type's equals.
        return Arrays.asList(null, this.cachePath, new RuntimeEventMask(this.eventMask));
    }

    public final int hashCode() {
        return this.getFields().hashCode();
    }
}
