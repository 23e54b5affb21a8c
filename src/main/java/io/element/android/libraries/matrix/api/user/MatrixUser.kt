package io.element.android.libraries.matrix.api.user

import io.element.android.libraries.matrix.api.core.UserId

/** A user with the profile shown for them. */
data class MatrixUser(
    val id: UserId,
    val displayName: String? = null,
    val avatarUrl: String? = null,
)
