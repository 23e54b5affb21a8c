package io.element.android.libraries.cryptography.impl

class AESEncryptionDecryptionService
