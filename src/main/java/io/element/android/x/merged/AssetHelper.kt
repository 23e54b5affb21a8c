/*
 * Declares a class holding an Android context and a Boolean flag.
 */
package io.element.android.x.merged

class AssetHelper(
    private val context: android.content.Context,
    private val unused: Boolean,
)
