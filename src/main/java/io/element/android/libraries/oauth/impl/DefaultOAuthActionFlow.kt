package io.element.android.libraries.oauth.impl

class DefaultOAuthActionFlow {
    class MetroFactory
}
