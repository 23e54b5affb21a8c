package io.element.android.libraries.pushstore.impl.clientsecret

class DataStorePushClientSecretStore(
    private val preferencesDataStoreFactory: io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory,
)
