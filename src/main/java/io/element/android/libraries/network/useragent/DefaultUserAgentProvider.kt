package io.element.android.libraries.network.useragent

import android.os.Build
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.x.BuildConfig

/** The user agent that the app's HTTP requests carry. */
class DefaultUserAgentProvider(
    private val buildMeta: Any?,
) {
    fun provide(): String =
        "${(buildMeta as BuildMeta).productionApplicationName}/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE})"
}
