/*
 * Keeps the Android context passed in; no methods are declared here.
 */
package io.element.android.libraries.androidutils.file

class DefaultTemporaryUriDeleter(
    private val context: android.content.Context,
)
