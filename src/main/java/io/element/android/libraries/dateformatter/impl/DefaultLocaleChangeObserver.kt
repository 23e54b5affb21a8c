/*
 * Stores the Android context passed in; the class declares no methods.
 */
package io.element.android.libraries.dateformatter.impl

class DefaultLocaleChangeObserver(
    private val context: android.content.Context,
)
