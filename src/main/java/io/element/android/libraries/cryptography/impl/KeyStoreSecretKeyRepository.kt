package io.element.android.libraries.cryptography.impl

class KeyStoreSecretKeyRepository {
    class MetroFactory
}
