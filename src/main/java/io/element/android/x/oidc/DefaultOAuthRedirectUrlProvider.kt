package io.element.android.x.oidc

import io.element.android.libraries.ui.strings.R
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

class DefaultOAuthRedirectUrlProvider(private val stringProvider: AndroidStringProvider) {
    typealias MetroFactory = `DefaultOAuthRedirectUrlProvider$MetroFactory`

    /** The URL that the authorization server sends the browser back to: the app's own scheme. */
    fun provide(): String = stringProvider.getString(R.string.login_redirect_scheme) + ":/"
}
