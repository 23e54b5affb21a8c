package io.element.android.libraries.cryptography.impl

/** Encrypts and decrypts the lock screen's PIN with an AES key. */
class AESEncryptionDecryptionService
