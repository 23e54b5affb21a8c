package io.element.android.x;

import io.element.android.x.merged.SimpleSQLiteQuery;

public abstract class MainActivityKt {

    /**
     * Built once at class load with the "MainActivity" text and null arguments, then shared.
     */
    public static final SimpleSQLiteQuery loggerTag = new SimpleSQLiteQuery("MainActivity", null);
}
