package io.element.android.appnav.intent

import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.oauth.impl.OAuthAction

/** Resolves the sign-in intents (the OAuth redirect back to the app) that the root flow receives. */
class LoginIntentResolver(
    private val oAuthUrlParser: DefaultOAuthUrlParser,
) {
    fun parse(uriString: String): OAuthAction? = oAuthUrlParser.parse(uriString)
}
