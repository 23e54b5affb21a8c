package io.element.android.features.messages.impl.messagecomposer

import java.net.URI
import java.util.Locale

/**
 * The URI of an http(s) URL with a host, or null for anything else.
 */
fun safeUri(url: String): URI? = runCatching { URI(url) }.getOrNull()
    ?.takeIf { it.scheme?.lowercase(Locale.ROOT) in setOf("http", "https") && !it.host.isNullOrEmpty() }

/**
 * The lower-case host of an http(s) URL, or null.
 */
fun String.httpHost(): String? = safeUri(this)?.host?.lowercase(Locale.ROOT)

/**
 * A link destination as markdown may write it: surrounding spaces and angle brackets removed.
 */
fun String.trimMarkdownLinkDestination(): String = trim().removeSurrounding("<", ">")

/**
 * Whether a lower-case host belongs to the video site whose oEmbed endpoint gives previews.
 */
fun String.isYoutube(): Boolean = this == "youtu.be" || this == "youtube.com" || endsWith(".youtube.com")
