package io.element.android.libraries.network.useragent

/** The user agent that the app's HTTP requests carry. */
class DefaultUserAgentProvider(
    private val buildMeta: Any?,
)
