package io.element.android.features.login.impl.accountprovider

/** Records an account provider the user signed in with. */
class SaveAccountProviderToHistory(
    private val accountProviderDataSource: Any?,
    private val appPreferencesStore: Any?,
)
