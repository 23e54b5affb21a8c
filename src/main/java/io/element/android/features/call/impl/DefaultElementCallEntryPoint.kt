package io.element.android.features.call.impl

/** Entry point of the call screen. */
class DefaultElementCallEntryPoint
