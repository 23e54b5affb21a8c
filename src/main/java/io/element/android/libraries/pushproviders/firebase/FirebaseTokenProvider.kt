package io.element.android.libraries.pushproviders.firebase

/** Asks Firebase for this device's push token, when Play services are there. */
class FirebaseTokenProvider(
    private val isPlayServiceAvailable: Any?,
)
