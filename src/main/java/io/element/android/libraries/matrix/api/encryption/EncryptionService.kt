package io.element.android.libraries.matrix.api.encryption

/** The session's end-to-end encryption. */
interface EncryptionService
