package io.element.android.libraries.pushstore.impl.clientsecret

class DefaultPushClientSecret
