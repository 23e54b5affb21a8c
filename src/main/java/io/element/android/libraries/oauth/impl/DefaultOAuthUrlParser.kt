package io.element.android.libraries.oauth.impl

import io.element.android.libraries.matrix.api.auth.GoGaAccountPolicy
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import java.net.URI

/** Parses the OAuth redirect URLs that come back to the app, against the app's redirect URL. */
class DefaultOAuthUrlParser(
    private val oAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider,
) {
    /** The action of [url], or null when it is no redirect to this app; a malformed redirect is an error. */
    fun parse(url: String): OAuthAction? {
        val redirect = oAuthRedirectUrlProvider.provide()
        if (runCatching { URI(url).scheme }.getOrNull() != URI(redirect).scheme) return null
        return runCatching {
            GoGaAccountPolicy.callbackState(url)
            when (GoGaAccountPolicy.callback(url, redirect)) {
                GoGaAccountPolicy.Callback.SUCCESS -> OAuthAction.Success(url)
                GoGaAccountPolicy.Callback.ERROR -> OAuthAction.Error
            }
        }.getOrDefault(OAuthAction.Error)
    }
}
