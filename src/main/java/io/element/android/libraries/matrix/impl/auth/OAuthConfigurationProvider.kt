package io.element.android.libraries.matrix.impl.auth

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

/** The OAuth configuration that the authentication service signs in with, from the build and the redirect URL. */
class OAuthConfigurationProvider(
    private val buildMeta: BuildMeta,
    private val oAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider,
)
