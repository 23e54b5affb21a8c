package io.element.android.libraries.pushstore.impl.clientsecret

/** The push client secret of each session, kept in the push client secret store. */
class DefaultPushClientSecret(
    private val pushClientSecretStore: Any?,
)
