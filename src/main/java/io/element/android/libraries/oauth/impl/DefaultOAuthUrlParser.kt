package io.element.android.libraries.oauth.impl

import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

/** Parses the OAuth redirect URLs that come back to the app, against the app's redirect URL. */
class DefaultOAuthUrlParser(
    private val oAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider,
)
