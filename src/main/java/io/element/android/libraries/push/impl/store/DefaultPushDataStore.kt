package io.element.android.libraries.push.impl.store

/** The push history and settings store: the push database, the date formatter, the dispatchers and the preferences store factory. */
class DefaultPushDataStore(
    private val pushDatabase: Any?,
    private val dateFormatter: Any?,
    private val dispatchers: Any?,
    private val preferencesDataStoreFactory: Any?,
)
