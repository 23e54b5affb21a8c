package io.element.android.features.preferences.impl.about;

import ru.goga.chat.internal.debug.R;

public final class ElementLegal$Copyright extends ElementLegal {
    public static final ElementLegal$Copyright INSTANCE = new ElementLegal$Copyright(R.string.common_copyright, "https://vendor.example/copyright");

    public ElementLegal$Copyright(int i, String str) {
        super(i, str);
    }

    /**
     * Any instance of this class equals any other, which matches the constant hash below, so the
     * public constructor cannot create a distinct value.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ElementLegal$Copyright);
    }

    public final int hashCode() {
        return -101568329;
    }

    public final String toString() {
        return "Copyright";
    }
}
