package io.element.android.appnav.intent

/** Resolves the sign-in intents (the OAuth redirect back to the app) that the root flow receives. */
class LoginIntentResolver(
    private val oAuthUrlParser: Any?,
)
