package io.element.android.libraries.matrix.api.core

/** An event id, such as "$abc:example.org". */
data class EventId(@JvmField val value: String)
