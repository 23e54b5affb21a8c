package io.element.android.libraries.pushproviders.firebase

/** The Firebase push token kept for this device, when Play services are there. */
class FirebaseStore(
    private val isPlayServiceAvailable: Any?,
)
