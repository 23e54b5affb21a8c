package io.element.android.x.merged

/** App class merged under AndroidX SQLite's `SimpleSQLiteQuery` name: a logger tag, [tag] under its [parent]'s. */
class SimpleSQLiteQuery(private val tag: String, private val parent: SimpleSQLiteQuery?) {
    val value: String get() = parent?.let { "${it.value}/$tag" } ?: tag
}
