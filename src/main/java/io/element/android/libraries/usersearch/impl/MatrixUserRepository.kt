package io.element.android.libraries.usersearch.impl

/** Searches users for the start-chat and invite screens, from the client and its user list data source. */
class MatrixUserRepository(
    private val client: Any?,
    private val dataSource: Any?,
)
