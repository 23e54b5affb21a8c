/*
 * Holds the Android context it is given and declares no methods.
 */
package io.element.android.libraries.androidutils.clipboard

class AndroidClipboardHelper(
    private val context: android.content.Context,
)
