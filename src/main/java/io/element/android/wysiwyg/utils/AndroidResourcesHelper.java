package io.element.android.wysiwyg.utils;

import android.content.Context;

/**
 * Holds a Context. The no-argument constructor leaves it null.
 */
public final class AndroidResourcesHelper {
    public Context context;

    public AndroidResourcesHelper(Context context) {
        // getClass() throws NullPointerException here for a null context.
        context.getClass();
        this.context = context;
    }

    public AndroidResourcesHelper() {
    }

    /**
     * Stores the context without a null check.
     */
    public AndroidResourcesHelper(Context context, boolean unused) {
        this.context = context;
    }
}
