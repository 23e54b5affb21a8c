package io.element.android.libraries.sessionstorage.impl

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.sessionstorage.impl.impl.SessionDatabaseImpl

class DatabaseSessionStore(
    private val database: SessionDatabaseImpl,
    private val dispatchers: CoroutineDispatchers,
)
