/*
 * Holds the account provider address that sign-in uses: url is set once, at construction, to
 * AuthenticationConfig.MATRIX_ORG_URL, whatever the other constructor arguments are.
 */
package io.element.android.features.login.impl.accountprovider

import io.element.android.appconfig.AuthenticationConfig

class AccountProviderDataSource(
    private val enterpriseService: io.element.android.features.enterprise.impl.DefaultEnterpriseService,
    private val appPreferencesStore: io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
) {
    /** The account provider that sign-in offers: the app's default homeserver. */
    val url: String = AuthenticationConfig.MATRIX_ORG_URL
}
