package io.element.android.features.preferences.impl

class DefaultCacheService {
    class MetroFactory
}
