package io.element.android.libraries.pushproviders.firebase

/** Renews this device's Firebase push token, from the two Firebase token parts that the graph hands it. */
class DefaultRotateFirebaseSession(
    private val firebaseStore: Any?,
    private val firebaseTokenProvider: Any?,
)
