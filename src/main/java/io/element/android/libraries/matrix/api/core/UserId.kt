package io.element.android.libraries.matrix.api.core

/** A user id, such as "@alice:example.org". */
data class UserId(@JvmField val value: String)

/** A session is named by the id of its user. */
typealias SessionId = UserId
