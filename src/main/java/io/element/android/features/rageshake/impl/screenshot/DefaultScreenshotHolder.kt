/*
 * Holds the Android context it is built with as a private field.
 */
package io.element.android.features.rageshake.impl.screenshot

class DefaultScreenshotHolder(
    private val context: android.content.Context,
)
