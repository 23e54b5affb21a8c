package io.element.android.features.messages.impl

class DefaultMessagesEntryPoint

