package io.element.android.libraries.push.impl

class DefaultPusherSubscriber(
    private val buildMeta: io.element.android.libraries.core.meta.BuildMeta,
    private val pushClientSecret: io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret,
    private val userPushStoreFactory: io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory,
)
