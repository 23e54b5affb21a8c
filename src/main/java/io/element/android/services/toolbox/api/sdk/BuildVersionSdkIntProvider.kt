/*
 * Declares one method that returns the device's SDK level as an int.
 */
package io.element.android.services.toolbox.api.sdk

interface BuildVersionSdkIntProvider {
    fun sdkInt(): Int
}
