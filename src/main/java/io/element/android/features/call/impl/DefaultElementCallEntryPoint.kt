package io.element.android.features.call.impl

class DefaultElementCallEntryPoint
