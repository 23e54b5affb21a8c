/*
 * Provides the single acceptable-use-policy legal entry, passing its string resource and URL
 * string to ElementLegal.
 */
package io.element.android.features.preferences.impl.about;

import ru.goga.chat.internal.debug.R;

public final class ElementLegal$AcceptableUsePolicy extends ElementLegal {
    public static final ElementLegal$AcceptableUsePolicy INSTANCE = new ElementLegal$AcceptableUsePolicy(R.string.common_acceptable_use_policy, "https://vendor.example/acceptable-use-policy-terms");

    public ElementLegal$AcceptableUsePolicy(int i, String str) {
        super(i, str);
    }

    public final boolean equals(Object obj) {
        // Equality is by class rather than identity, so a separately constructed instance also
        // equals INSTANCE. The constant hashCode keeps that consistent.
        return this == obj || (obj instanceof ElementLegal$AcceptableUsePolicy);
    }

    public final int hashCode() {
        return -1036923321;
    }

    public final String toString() {
        return "AcceptableUsePolicy";
    }
}
