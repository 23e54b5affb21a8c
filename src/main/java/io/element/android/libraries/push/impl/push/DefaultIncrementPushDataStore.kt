package io.element.android.libraries.push.impl.push

/** Counts the pushes received, in the push data store; the push handler bumps it for each push. */
class DefaultIncrementPushDataStore(
    private val pushDataStore: Any?,
)
