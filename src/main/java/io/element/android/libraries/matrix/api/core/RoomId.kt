package io.element.android.libraries.matrix.api.core

/** A room id, such as "!abc:example.org". */
data class RoomId(@JvmField val value: String) : java.io.Serializable // a lazy list key, which Android saves in a Bundle
