package io.element.android.libraries.pushproviders.firebase

/** What the troubleshooter's Firebase token check would renew the token with: the session rotation. */
class FirebaseTroubleshooter(private val rotateFirebaseSession: Any?)
