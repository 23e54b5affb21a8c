/*
 * Provides the single privacy-policy legal entry, passing its string resource and URL string to
 * ElementLegal.
 */
package io.element.android.features.preferences.impl.about;

import ru.goga.chat.internal.debug.R;

public final class ElementLegal$PrivacyPolicy extends ElementLegal {
    public static final ElementLegal$PrivacyPolicy INSTANCE = new ElementLegal$PrivacyPolicy(R.string.common_privacy_policy, "https://vendor.example/privacy");

    public ElementLegal$PrivacyPolicy(int i, String str) {
        super(i, str);
    }

    /**
     * Written out in steps, but the result matches the other legal entries: any instance of this
     * class equals any other, and the fixed hashCode agrees.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementLegal$PrivacyPolicy)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -345918518;
    }

    /**
     * Returns only the entry's name, leaving out the resource id and URL.
     */
    public final String toString() {
        return "PrivacyPolicy";
    }
}
