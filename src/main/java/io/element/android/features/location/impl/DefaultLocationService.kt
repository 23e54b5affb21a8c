package io.element.android.features.location.impl

class DefaultLocationService
