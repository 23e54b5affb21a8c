package io.element.android.x.oidc

import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

class DefaultOAuthRedirectUrlProvider(private val stringProvider: AndroidStringProvider) {
    typealias MetroFactory = `DefaultOAuthRedirectUrlProvider$MetroFactory`
}
