package io.element.android.features.enterprise.impl.remoteconfig

class DefaultCustomMapTilerConfigProvider

