/*
 * Stores the Android context it receives; the class declares no methods.
 */
package io.element.android.libraries.androidutils.system

class DefaultDateTimeObserver(
    private val context: android.content.Context,
)
