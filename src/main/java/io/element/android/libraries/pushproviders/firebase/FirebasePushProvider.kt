package io.element.android.libraries.pushproviders.firebase

/** The Firebase push provider: registers and unregisters this device's Firebase push token. */
class FirebasePushProvider(
    private val firebaseStore: Any?,
    private val pusherSubscriber: Any?,
    private val isPlayServiceAvailable: Any?,
    private val rotateFirebaseSession: Any?,
    private val firebaseGatewayProvider: Any?,
)
