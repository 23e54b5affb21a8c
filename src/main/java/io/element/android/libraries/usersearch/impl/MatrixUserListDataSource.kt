package io.element.android.libraries.usersearch.impl

/** Lists the users that a search finds, through the client. */
class MatrixUserListDataSource(
    private val client: Any?,
)
