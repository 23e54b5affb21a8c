/*
 * Keeps the session store, a coroutine scope and the coroutine dispatchers it is constructed with.
 */
package io.element.android.libraries.sessionstorage.impl.observer

class DefaultSessionObserver(
    private val sessionStore: io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val dispatchers: io.element.android.libraries.core.coroutine.CoroutineDispatchers,
)
