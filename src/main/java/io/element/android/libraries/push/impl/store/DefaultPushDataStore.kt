package io.element.android.libraries.push.impl.store

class DefaultPushDataStore(
    private val pushDatabase: Any?,
    private val dateFormatter: Any?,
    private val dispatchers: Any?,
    private val preferencesDataStoreFactory: Any?,
)
