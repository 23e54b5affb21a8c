package io.element.android.x.oidc

class DefaultOAuthRedirectUrlProvider {
    typealias MetroFactory = `DefaultOAuthRedirectUrlProvider$MetroFactory`
}
