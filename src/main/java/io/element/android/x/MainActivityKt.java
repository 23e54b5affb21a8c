/*
 * Holds one shared LoggerTag labelled "MainActivity", created once with a null second argument.
 */
package io.element.android.x;

public abstract class MainActivityKt {

    public static final LoggerTag loggerTag = new LoggerTag("MainActivity", null);
}
