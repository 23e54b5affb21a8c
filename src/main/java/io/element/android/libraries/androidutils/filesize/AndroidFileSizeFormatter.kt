package io.element.android.libraries.androidutils.filesize

import android.content.Context
import android.text.format.Formatter
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider

class AndroidFileSizeFormatter(
    private val context: Context,
    private val sdkIntProvider: BuildVersionSdkIntProvider,
) {

    /**
     * Example above API 24: 2048 bytes become 2000, which the 1000-based platform formatter
     * reports as two kilobytes; sizes of one byte or less are never scaled.
     */
    fun format(bytes: Long): String {
        // Above API 24 the platform formatter uses 1000-based units,
        // so the value is scaled down in order to show 1024-based sizes.
        val betterBytes = if (sdkIntProvider.sdkInt() <= 24 || bytes <= 1) {
            bytes
        } else if (bytes < 1024 * 1024) {
            ((bytes * 1000) / 1024)
        } else if (bytes < 1024 * 1024 * 1024) {
            ((bytes * 1000) / 1024 * 1000) / 1024
        } else {
            ((bytes * 1000) / 1024 * 1000) / 1024 * 1000 / 1024
        }

        // Use the formatter provided by Android and replace kB with KB
        return Formatter.formatShortFileSize(context, betterBytes).replace("kB", "KB")
    }
}
