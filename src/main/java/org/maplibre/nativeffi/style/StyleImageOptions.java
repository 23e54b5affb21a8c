/*
 * Optional image settings where null means unset. equals and hashCode both come from getFields, so
 * two instances with equal pixelRatio and sdf compare equal.
 */
package org.maplibre.nativeffi.style;

import java.util.List;

import java.util.Arrays;

public final class StyleImageOptions {
    public Float pixelRatio;
    public Boolean sdf;

    public final boolean equals(Object other) {
        if (!(other instanceof StyleImageOptions)) return false;
        return this.getFields().equals(((StyleImageOptions) other).getFields());
    }

    public final List getFields() {
        // The five trailing nulls are constant, so only pixelRatio and sdf can make instances
        // differ.
        return Arrays.asList(this.pixelRatio, this.sdf, null, null, null, null, null);
    }

    public final int hashCode() {
        return this.getFields().hashCode();
    }
}
