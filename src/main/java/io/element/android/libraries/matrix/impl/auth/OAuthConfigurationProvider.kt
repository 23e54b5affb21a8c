package io.element.android.libraries.matrix.impl.auth

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import org.gallarel.rustcomponents.sdk.OidcConfiguration

/** The OAuth configuration that the authentication service signs in with, from the build and the redirect URL. */
class OAuthConfigurationProvider(
    private val buildMeta: BuildMeta,
    private val oAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider,
) {
    fun get() = OidcConfiguration(
        clientName = buildMeta.productionApplicationName,
        redirectUri = oAuthRedirectUrlProvider.provide(),
        clientUri = "https://messenger.example",
        logoUri = null,
        tosUri = null,
        policyUri = null,
        staticRegistrations = emptyMap(),
    )
}
