package io.element.android.features.login.impl.accountprovider

class AccountProviderDataSource(
    private val enterpriseService: io.element.android.features.enterprise.impl.DefaultEnterpriseService,
    private val appPreferencesStore: io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
)
