package io.element.android.features.forward.impl

class DefaultForwardEntryPoint

