package io.element.android.x

/** A logger tag: [tag] under its [parent]'s. */
class LoggerTag(private val tag: String, private val parent: LoggerTag?) {
    val value: String get() = parent?.let { "${it.value}/$tag" } ?: tag
}
